package com.jalrania.womenpolicedress.photosuit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A picture sticker laid over the whole photo area; the picture is placed by a Matrix.
 * <p>
 * Geometry (px, d = display density, 1 under Robolectric's default): each control is a disc of
 * radius 16d (32d across) centred on a corner of the picture as transformed (it follows drags,
 * scaling and turning): delete (red, X) on the top-left corner, to-top (green, arrow) on the
 * top-right, scale/turn handle (blue, double arrow) on the bottom-right. A down within 16d of a
 * corner hits that control (checked in that order, before the picture) only while in edit. The
 * picture starts centred, shrunk if needed to fit inside the view less a 16d margin on each side.
 * The handle scales by (distance from the picture's centre now / at the down) and turns by the
 * change of angle about that centre; moves closer than 32d to the centre are ignored. A down
 * outside picture and controls, or any touch while {@link #islock}, returns false.
 */
public class StickerView extends View {
	/** When true no sticker takes any touch. */
	public static boolean islock;

	public interface OperationListener {
		void onDeleteClick();

		void onEdit(StickerView sticker);

		void onTop(StickerView sticker);
	}

	private final Frame frame;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
	private Bitmap bitmap;
	private boolean inEdit;
	private OperationListener listener;

	public StickerView(Context context) {
		super(context);
		frame = new Frame(context);
	}

	public void setImageResource(int drawableId) {
		setBitmap(BitmapFactory.decodeResource(getResources(), drawableId));
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		frame.placed = false;
		frame.setSize(bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
		frame.place(getWidth(), getHeight());
		invalidate();
	}

	public void setInEdit(boolean inEdit) {
		this.inEdit = inEdit;
		invalidate();
	}

	public void setOperationListener(OperationListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		frame.place(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		frame.place(getWidth(), getHeight());
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, frame.matrix, paint);
		}
		frame.draw(canvas, inEdit);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (islock) {
			return false;
		}
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			int hit = frame.down(e.getX(), e.getY(), inEdit);
			if (hit == Frame.DELETE && listener != null) {
				listener.onDeleteClick();
			} else if (hit == Frame.TOP) {
				bringToFront();
				if (listener != null) {
					listener.onTop(this);
				}
			} else if (hit == Frame.BODY && !inEdit && listener != null) {
				listener.onEdit(this);
			}
			return hit != Frame.NONE;
		case MotionEvent.ACTION_MOVE:
			if (frame.move(e.getX(), e.getY())) {
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			frame.up();
		}
		return true;
	}

	/**
	 * Placement, hit-testing, touch tracking and drawing of the frame and controls of a sticker
	 * whose content is a w x h box mapped into the view by {@link #matrix}. Shared with
	 * StickerViewText.
	 */
	static final class Frame {
		static final int NONE = 0, BODY = 1, DELETE = 2, TOP = 3, HANDLE = 4;
		private static final int[] COLORS = { 0xFFE53935, 0xFF43A047, 0xFF1E88E5 };
		/** Control glyphs as line segments, in units of the control radius. */
		private static final float[][] GLYPHS = { { -.4f, -.4f, .4f, .4f, -.4f, .4f, .4f, -.4f },
				{ 0, .5f, 0, -.5f, -.4f, -.1f, 0, -.5f, .4f, -.1f, 0, -.5f },
				{ -.4f, -.4f, .4f, .4f, .4f, .4f, .4f, 0, .4f, .4f, 0, .4f, -.4f, -.4f, -.4f, 0, -.4f, -.4f, 0, -.4f } };
		final Matrix matrix = new Matrix();
		private final Matrix inverse = new Matrix();
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final float dp, r, slop;
		float w, h;
		boolean placed;
		private int mode;
		private boolean moved;
		private float downX, downY, lastX, lastY, lastD, lastA;

		Frame(Context context) {
			dp = context.getResources().getDisplayMetrics().density;
			r = 16 * dp;
			slop = ViewConfiguration.get(context).getScaledTouchSlop();
		}

		/** Changes the content size, keeping its centre where it is once placed. */
		void setSize(float nw, float nh) {
			if (placed) {
				matrix.preTranslate((w - nw) / 2, (h - nh) / 2);
			}
			w = nw;
			h = nh;
		}

		/** Centres the content once in a vw x vh view, shrunk to fit inside a margin of r. */
		void place(int vw, int vh) {
			if (placed || vw <= 0 || vh <= 0 || w <= 0 || h <= 0) {
				return;
			}
			float s = Math.min(1, Math.min((vw - 2 * r) / w, (vh - 2 * r) / h));
			s = s > 0 ? s : 1;
			matrix.setScale(s, s);
			matrix.postTranslate((vw - w * s) / 2, (vh - h * s) / 2);
			placed = true;
		}

		/** The four corners (clockwise from top-left) and the centre, in view coordinates. */
		private float[] points() {
			float[] p = { 0, 0, w, 0, w, h, 0, h, w / 2, h / 2 };
			matrix.mapPoints(p);
			return p;
		}

		int hit(float x, float y, boolean controls) {
			float[] p = points();
			for (int i = 0; controls && i < 3; i++) {
				if (Math.hypot(x - p[2 * i], y - p[2 * i + 1]) <= r) {
					return DELETE + i;
				}
			}
			float[] q = { x, y };
			matrix.invert(inverse);
			inverse.mapPoints(q);
			return q[0] >= 0 && q[0] <= w && q[1] >= 0 && q[1] <= h && w > 0 ? BODY : NONE;
		}

		/** Starts a gesture; returns what was hit. */
		int down(float x, float y, boolean controls) {
			int hit = hit(x, y, controls);
			mode = hit == BODY || hit == HANDLE ? hit : NONE;
			moved = false;
			downX = lastX = x;
			downY = lastY = y;
			float[] p = points();
			lastD = (float) Math.hypot(x - p[8], y - p[9]);
			lastA = (float) Math.toDegrees(Math.atan2(y - p[9], x - p[8]));
			return hit;
		}

		/** Follows a move: drags or scales and turns. Returns true when the content changed. */
		boolean move(float x, float y) {
			moved |= Math.hypot(x - downX, y - downY) > slop;
			if (mode == BODY) {
				matrix.postTranslate(x - lastX, y - lastY);
				lastX = x;
				lastY = y;
				return true;
			}
			if (mode != HANDLE) {
				return false;
			}
			float[] p = points();
			float d = (float) Math.hypot(x - p[8], y - p[9]);
			float a = (float) Math.toDegrees(Math.atan2(y - p[9], x - p[8]));
			if (d < 2 * r) {
				return false;
			}
			float s = lastD > 0 ? d / lastD : 1;
			matrix.postScale(s, s, p[8], p[9]);
			matrix.postRotate(a - lastA, p[8], p[9]);
			lastD = d;
			lastA = a;
			return true;
		}

		/** Ends the gesture; returns true if it was a tap on the content without a move. */
		boolean up() {
			boolean tap = mode == BODY && !moved;
			mode = NONE;
			return tap;
		}

		void draw(Canvas c, boolean controls) {
			if (!controls || w <= 0) {
				return;
			}
			float[] p = points();
			float[] box = { p[0], p[1], p[2], p[3], p[2], p[3], p[4], p[5], p[4], p[5], p[6], p[7], p[6], p[7], p[0], p[1] };
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(3 * dp);
			paint.setColor(Color.BLACK);
			c.drawLines(box, paint);
			paint.setStrokeWidth(dp);
			paint.setColor(Color.WHITE);
			c.drawLines(box, paint);
			for (int i = 0; i < 3; i++) {
				float x = p[2 * i], y = p[2 * i + 1];
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(COLORS[i]);
				c.drawCircle(x, y, r, paint);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2 * dp);
				paint.setColor(Color.WHITE);
				c.drawCircle(x, y, r, paint);
				float[] g = GLYPHS[i];
				for (int j = 0; j < g.length; j += 4) {
					c.drawLine(x + g[j] * r, y + g[j + 1] * r, x + g[j + 2] * r, y + g[j + 3] * r, paint);
				}
			}
		}
	}
}
