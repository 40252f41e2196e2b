package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the androidx RecyclerView (not served here): the served support library's own. */
public class RecyclerView extends android.support.v7.widget.RecyclerView {
	public RecyclerView(Context context) {
		super(context);
	}

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
