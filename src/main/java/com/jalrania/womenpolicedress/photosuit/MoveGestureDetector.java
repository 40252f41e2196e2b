/*
 * Turns touch moves into the mean movement of the pointers. BaseGestureDetector passes matching
 * before and after arrays to onMove, which averages their deltas into one shared PointF and then
 * calls the listener, which reads it through getFocusDelta.
 */
package com.jalrania.womenpolicedress.photosuit;

import android.content.Context;
import android.graphics.PointF;

/** Reports how far the focal point (the mean of the pointers) moved since the last event. */
public class MoveGestureDetector extends BaseGestureDetector {
	private final OnMoveGestureListener mListener;
	private final PointF mFocusDelta = new PointF();

	public interface OnMoveGestureListener {
		boolean onMove(MoveGestureDetector detector);
	}

	public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
		public boolean onMove(MoveGestureDetector detector) {
			return false;
		}
	}

	public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
		mListener = listener;
	}

	@Override
	boolean onMove(float[] prevX, float[] prevY, float[] x, float[] y) {
		float dx = 0, dy = 0;
		for (int i = 0; i < x.length; i++) {
			dx += x[i] - prevX[i];
			dy += y[i] - prevY[i];
		}
		// A move event has at least one pointer, so x.length is never 0. Example: two pointers
		// that move by (4,0) and (2,6) give (3,3).
		mFocusDelta.set(dx / x.length, dy / x.length);
		return mListener.onMove(this);
	}

	/**
	 * Returns the same PointF every time, and the next move overwrites it, so copy it to keep the
	 * value.
	 */
	public PointF getFocusDelta() {
		return mFocusDelta;
	}
}
