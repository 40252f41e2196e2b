package com.jalrania.womenpolicedress.photosuit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * A text sticker. The text is drawn at 48d px (d = display density), black, one line per "\n",
 * inside a box padded by 8d on each side; the text area is at least 48d by 48d, so an empty text
 * still has a 64d by 64d hit box (taller under real font metrics). A shader is given in units of
 * that box: (0,0) is its top-left corner and (1,1) its bottom-right, so a gradient from (0,0) to
 * (0,1) runs from the top of the text to its bottom.
 */
public class StickerTextView extends StickerViewText {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix shaderMatrix = new Matrix();
	private final float pad;
	private String[] lines = { "" };
	private Shader shader;

	public StickerTextView(Context context) {
		super(context);
		float d = getResources().getDisplayMetrics().density;
		pad = 8 * d;
		paint.setTextSize(48 * d);
		paint.setColor(Color.BLACK);
		resize();
	}

	public void setText(String text) {
		lines = (text == null ? "" : text).split("\n", -1);
		resize();
	}

	public void setColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public void setFontFace(Typeface typeface) {
		paint.setTypeface(typeface);
		resize();
	}

	/** Sets a shader in units of the text box (see the class comment); null clears it. */
	public void setShader(Shader shader) {
		this.shader = shader;
		paint.setShader(shader);
		invalidate();
	}

	/** Sets the text shadow; a radius of 0 or less clears it. */
	public void setShadow(int color, int dx, int dy, int radius) {
		if (radius > 0) {
			paint.setShadowLayer(radius, dx, dy, color);
		} else {
			paint.clearShadowLayer();
		}
		invalidate();
	}

	private float lineHeight() {
		Paint.FontMetrics fm = paint.getFontMetrics();
		return fm.descent - fm.ascent;
	}

	private void resize() {
		float w = paint.getTextSize();
		for (String line : lines) {
			w = Math.max(w, paint.measureText(line));
		}
		setContentSize(w + 2 * pad, Math.max(paint.getTextSize(), lines.length * lineHeight()) + 2 * pad);
	}

	@Override
	void drawContent(Canvas canvas, float w, float h) {
		if (shader != null) {
			shaderMatrix.setScale(w, h);
			shader.setLocalMatrix(shaderMatrix);
		}
		float lh = lineHeight(), top = pad - paint.getFontMetrics().ascent;
		for (int i = 0; i < lines.length; i++) {
			canvas.drawText(lines[i], pad, top + i * lh, paint);
		}
	}
}
