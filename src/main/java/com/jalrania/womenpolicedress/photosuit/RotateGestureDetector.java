package com.jalrania.womenpolicedress.photosuit;

import android.content.Context;

/**
 * Reports how far the line between two pointers turned since the last event, in degrees,
 * counterclockwise on screen positive (the y axis taken as pointing up), within -180..180.
 */
public class RotateGestureDetector extends BaseGestureDetector {
	private final OnRotateGestureListener mListener;
	private float mDelta;

	public interface OnRotateGestureListener {
		boolean onRotate(RotateGestureDetector detector);
	}

	public static class SimpleOnRotateGestureListener implements OnRotateGestureListener {
		public boolean onRotate(RotateGestureDetector detector) {
			return false;
		}
	}

	public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
		mListener = listener;
	}

	@Override
	boolean onMove(float[] prevX, float[] prevY, float[] x, float[] y) {
		if (x.length != 2) {
			return false;
		}
		double d = Math.atan2(prevY[1] - prevY[0], prevX[1] - prevX[0])
				- Math.atan2(y[1] - y[0], x[1] - x[0]);
		mDelta = (float) ((Math.toDegrees(d) + 540) % 360 - 180);
		return mListener.onRotate(this);
	}

	public float getRotationDegreesDelta() {
		return mDelta;
	}
}
