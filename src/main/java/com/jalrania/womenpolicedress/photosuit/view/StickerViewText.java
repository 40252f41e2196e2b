package com.jalrania.womenpolicedress.photosuit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the text sticker, laid over the whole photo area. Same geometry and touch model as
 * {@link StickerView} (see there), with these differences: the controls and frame show only when
 * both in edit and controls visible; the delete control removes the sticker from its parent and
 * then calls onDeleteClick; a down and up on the content with no move past the touch slop calls
 * onClick; {@link StickerView#islock} does not apply.
 */
public abstract class StickerViewText extends View {
	public interface OperationListener {
		void onEdit(StickerViewText stickerText);

		void onClick(StickerViewText stickerText);

		void onDeleteClick();

		void onTop(StickerViewText stickerText);
	}

	private final StickerView.Frame frame;
	private OperationListener listener;
	private boolean inEdit, controls = true;

	StickerViewText(Context context) {
		super(context);
		frame = new StickerView.Frame(context);
	}

	/** Draws the content in its own box, 0..w by 0..h. */
	abstract void drawContent(Canvas canvas, float w, float h);

	/** Sets the content box size, keeping its centre in place. */
	void setContentSize(float w, float h) {
		frame.setSize(w, h);
		frame.place(getWidth(), getHeight());
		invalidate();
	}

	public void setInEdit(boolean inEdit) {
		this.inEdit = inEdit;
		invalidate();
	}

	public void setControlsVisibility(boolean visible) {
		controls = visible;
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
		canvas.save();
		canvas.concat(frame.matrix);
		drawContent(canvas, frame.w, frame.h);
		canvas.restore();
		frame.draw(canvas, inEdit && controls);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			int hit = frame.down(e.getX(), e.getY(), inEdit && controls);
			if (hit == StickerView.Frame.DELETE) {
				if (getParent() instanceof ViewGroup) {
					((ViewGroup) getParent()).removeView(this);
				}
				if (listener != null) {
					listener.onDeleteClick();
				}
			} else if (hit == StickerView.Frame.TOP) {
				bringToFront();
				if (listener != null) {
					listener.onTop(this);
				}
			} else if (hit == StickerView.Frame.BODY && !inEdit && listener != null) {
				listener.onEdit(this);
			}
			return hit != StickerView.Frame.NONE;
		case MotionEvent.ACTION_MOVE:
			if (frame.move(e.getX(), e.getY())) {
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (frame.up() && listener != null) {
				listener.onClick(this);
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			frame.up();
		}
		return true;
	}
}
