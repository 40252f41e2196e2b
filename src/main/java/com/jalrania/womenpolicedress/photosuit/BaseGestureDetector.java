package com.jalrania.womenpolicedress.photosuit;

import android.view.MotionEvent;

/**
 * Shared part of the small gesture detectors: keeps the pointer positions of the last event
 * (less a pointer going up) and hands each move with the same pointers to the subclass.
 */
abstract class BaseGestureDetector {
	private float[] mPrevX = new float[0], mPrevY = new float[0];

	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked(), n = event.getPointerCount();
		int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		float[] x = new float[skip < 0 ? n : n - 1], y = new float[x.length];
		for (int i = 0, j = 0; i < n; i++) {
			if (i != skip) {
				x[j] = event.getX(i);
				y[j++] = event.getY(i);
			}
		}
		boolean handled = action == MotionEvent.ACTION_MOVE && x.length == mPrevX.length
				&& onMove(mPrevX, mPrevY, x, y);
		boolean done = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
		mPrevX = done ? new float[0] : x;
		mPrevY = done ? new float[0] : y;
		return handled;
	}

	/** Called for a move; the arrays hold the same pointers before and now, in the same order. */
	abstract boolean onMove(float[] prevX, float[] prevY, float[] x, float[] y);
}
