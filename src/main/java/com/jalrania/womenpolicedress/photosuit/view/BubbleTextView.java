package com.jalrania.womenpolicedress.photosuit.view;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * A plain text bubble: a TextView with the setters the editor's text callback uses; the text size
 * is in sp.
 */
public class BubbleTextView extends TextView {
	public BubbleTextView(Context context) {
		super(context);
	}

	public void setTextcolor(int color) {
		setTextColor(color);
	}

	public void setTextFont(Typeface typeface) {
		setTypeface(typeface);
	}

	public void Fontsize(float size) {
		setTextSize(size);
	}
}
