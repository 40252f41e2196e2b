package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the material AppBarLayout (not served here): the support design library's own. */
public class AppBarLayout extends android.support.design.widget.AppBarLayout {
	public AppBarLayout(Context context) {
		super(context);
	}

	public AppBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
