package com.jalrania.womenpolicedress.photosuit;

import android.content.Context;

/**
 * Reports a shove: two pointers moving vertically together in the same direction. The delta is
 * their mean vertical movement since the last event (down positive).
 */
public class ShoveGestureDetector extends BaseGestureDetector {
	private final OnShoveGestureListener mListener;
	private float mDelta;

	public interface OnShoveGestureListener {
		boolean onShove(ShoveGestureDetector detector);
	}

	public static class SimpleOnShoveGestureListener implements OnShoveGestureListener {
		public boolean onShove(ShoveGestureDetector detector) {
			return false;
		}
	}

	public ShoveGestureDetector(Context context, OnShoveGestureListener listener) {
		mListener = listener;
	}

	@Override
	boolean onMove(float[] prevX, float[] prevY, float[] x, float[] y) {
		float d0 = y[0] - prevY[0], d1 = y.length == 2 ? y[1] - prevY[1] : 0;
		if (d0 * d1 <= 0) {
			return false;
		}
		mDelta = (d0 + d1) / 2;
		return mListener.onShove(this);
	}

	public float getShovePixelsDelta() {
		return mDelta;
	}
}
