package androidx.recyclerview.widget;

/** Stand-in for the androidx StaggeredGridLayoutManager (not served here): the support library's own. */
public class StaggeredGridLayoutManager extends android.support.v7.widget.StaggeredGridLayoutManager {
	public StaggeredGridLayoutManager(int spanCount, int orientation) {
		super(spanCount, orientation);
	}
}
