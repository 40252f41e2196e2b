package com.jalrania.womenpolicedress.photosuit;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view: one finger drags it (translation), two fingers pinch-scale it
 * (0.2..10) and turn it (rotation). Works in raw (screen) coordinates so the moving view does
 * not feed back into the gesture.
 */
public class MultiTouchListener implements View.OnTouchListener {
	private float mLastX, mLastY;
	private double mDist, mAngle;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getActionMasked(), n = event.getPointerCount();
		int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		// The pointers that stay down: the first two for the pinch, the first for the drag.
		int a = skip == 0 ? 1 : 0, b = skip == 0 || skip == 1 ? 2 : 1;
		if (action == MotionEvent.ACTION_MOVE && n == 1) {
			view.setTranslationX(view.getTranslationX() + event.getRawX(0) - mLastX);
			view.setTranslationY(view.getTranslationY() + event.getRawY(0) - mLastY);
		} else if (action == MotionEvent.ACTION_MOVE && n > b) {
			double dist = distance(event, a, b), angle = angle(event, a, b);
			if (mDist > 0) {
				float scale = (float) (view.getScaleX() * dist / mDist);
				scale = Math.max(0.2f, Math.min(scale, 10f));
				view.setScaleX(scale);
				view.setScaleY(scale);
			}
			// Bring the turn into -180..180 so crossing the +-180 line does not spin the view.
			view.setRotation((float) (view.getRotation() + (angle - mAngle + 540) % 360 - 180));
		}
		if (n > a) {
			mLastX = event.getRawX(a);
			mLastY = event.getRawY(a);
		}
		if (n > b) {
			mDist = distance(event, a, b);
			mAngle = angle(event, a, b);
		}
		return true;
	}

	private static double distance(MotionEvent e, int a, int b) {
		return Math.hypot(e.getRawX(b) - e.getRawX(a), e.getRawY(b) - e.getRawY(a));
	}

	private static double angle(MotionEvent e, int a, int b) {
		return Math.toDegrees(Math.atan2(e.getRawY(b) - e.getRawY(a), e.getRawX(b) - e.getRawX(a)));
	}
}
