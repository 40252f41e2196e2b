/*
 * Imitates the tooltip library with a plain TextView: make keeps the builder, and show posts one
 * main-looper task that, after the show delay, measures the text, centres it on the anchor, clamps
 * both margins to zero or more, adds it to the decor view and posts its removal after the close
 * delay.
 */
package it.sephiroth.android.library.tooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the tooltip library (not served here): after the show delay a white-on-dark text
 * box appears in the activity's decor view, centred above (TOP) or below (BOTTOM) the anchor,
 * and is removed after the close-policy time. Activate delay, arrow, overlay, the close policy's
 * flags and the id are accepted and ignored; without an Activity nothing is shown.
 */
public class Tooltip {
	public enum Gravity { TOP, BOTTOM }

	public static TooltipView make(Context context, Builder builder) {
		return new TooltipView(context, builder);
	}

	public static class ClosePolicy {
		public ClosePolicy insidePolicy(boolean close, boolean consume) {
			return this;
		}

		public ClosePolicy outsidePolicy(boolean close, boolean consume) {
			return this;
		}
	}

	public static class Builder {
		View mAnchor;
		Gravity mGravity = Gravity.BOTTOM;
		long mShowDelay, mCloseDelay;
		CharSequence mText;
		int mMaxWidth = Integer.MAX_VALUE;

		public Builder(int id) {
		}

		public Builder anchor(View view, Gravity gravity) {
			mAnchor = view;
			mGravity = gravity;
			return this;
		}

		public Builder closePolicy(ClosePolicy policy, long milliseconds) {
			mCloseDelay = milliseconds;
			return this;
		}

		public Builder activateDelay(long milliseconds) {
			return this;
		}

		public Builder showDelay(long milliseconds) {
			mShowDelay = milliseconds;
			return this;
		}

		public Builder text(CharSequence text) {
			mText = text;
			return this;
		}

		public Builder maxWidth(int pixels) {
			mMaxWidth = pixels;
			return this;
		}

		public Builder withArrow(boolean arrow) {
			return this;
		}

		public Builder withOverlay(boolean overlay) {
			return this;
		}

		public Builder build() {
			return this;
		}
	}

	public static class TooltipView {
		private final Context mContext;
		private final Builder mBuilder;

		TooltipView(Context context, Builder builder) {
			mContext = context;
			mBuilder = builder;
		}

		public void show() {
			if (!(mContext instanceof Activity)) {
				return;
			}
			final ViewGroup decor = (ViewGroup) ((Activity) mContext).getWindow().getDecorView();
			final Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					final Builder b = mBuilder;
					final TextView text = new TextView(mContext);
					float dp = mContext.getResources().getDisplayMetrics().density;
					GradientDrawable background = new GradientDrawable();
					background.setColor(0xE0333333);
					background.setCornerRadius(6 * dp);
					text.setBackground(background);
					text.setTextColor(Color.WHITE);
					text.setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
					text.setMaxWidth(b.mMaxWidth);
					text.setText(b.mText);
					text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
					int[] at = new int[2];
					if (b.mAnchor != null) {
						b.mAnchor.getLocationInWindow(at);
						at[0] += (b.mAnchor.getWidth() - text.getMeasuredWidth()) / 2;
						at[1] += b.mGravity == Gravity.TOP ? -text.getMeasuredHeight() : b.mAnchor.getHeight();
					}
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					params.leftMargin = Math.max(0, at[0]);
					params.topMargin = Math.max(0, at[1]);
					decor.addView(text, params);
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							decor.removeView(text);
						}
					}, b.mCloseDelay);
				}
			}, mBuilder.mShowDelay);
		}
	}
}
