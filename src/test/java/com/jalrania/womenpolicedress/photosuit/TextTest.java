/*
 * Checks text stickers in the layer vg_canavas: Text opens a BubbleInputDialog and at once adds a
 * StickerTextView, and the dialog's buttons, found by their text, set the colour, shadow, gradient
 * and font its static getters report. Done keeps a non-empty sticker, while an empty entry or
 * Cancel removes it; a kept sticker can be dragged and deleted by its corner control. The dialog
 * field is set by type and used by press, so press needs type first.
 */
package com.jalrania.womenpolicedress.photosuit;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalrania.womenpolicedress.photosuit.view.BubbleInputDialog;
import com.jalrania.womenpolicedress.photosuit.view.StickerTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Text stickers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {
	private ColorsView editor;
	private ViewGroup layer;
	private BubbleInputDialog dialog;

	@Before
	public void start() {
		editor = Flow.start();
		layer = (ViewGroup) editor.findViewById(R.id.vg_canavas);
	}

	/** Taps Text and types into its dialog; the new text sticker is then over the photo. */
	private StickerTextView type(String text) {
		editor.findViewById(R.id.text).performClick();
		dialog = (BubbleInputDialog) Flow.dialog();
		// Waits 100 ms of looper time so the dialog and new sticker are in place before the
		// checks.
		Flow.idle(100);
		// The sticker is the layer's only child before any text is typed, so getChildAt(0) is it.
		assertEquals(1, layer.getChildCount());
		((EditText) Flow.withText(dialog.getWindow().getDecorView(), "Text")).setText(text);
		return (StickerTextView) layer.getChildAt(0);
	}

	private void press(String control) {
		Flow.withText(dialog.getWindow().getDecorView(), control).performClick();
		Flow.idle(0);
	}

	private int count(int color) {
		// Draws the layer into a bitmap and counts pixels exactly equal to color; blended edge
		// pixels are not counted.
		Bitmap shot = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
		layer.draw(new Canvas(shot));
		int n = 0;
		for (int pixel : Flow.pixels(shot)) {
			n += pixel == color ? 1 : 0;
		}
		return n;
	}

	@Test
	public void typedTextLandsWithTheChosenColourAndShadow() {
		StickerTextView sticker = type("HELLO");
		assertSame(sticker, ColorsView.tCurrentTextView);
		press("Red");
		press("Shadow");
		// Shadow toggles and may start on; a second press when getsr reports 0 makes sure it ends
		// on.
		if (BubbleInputDialog.getsr() == 0) {
			press("Shadow");
		}
		press("Done");
		assertFalse(dialog.isShowing());
		assertSame(layer, sticker.getParent());
		assertEquals("HELLO", BubbleInputDialog.getText());
		assertEquals(Color.RED, BubbleInputDialog.getTextColor());
		assertEquals(Color.DKGRAY, BubbleInputDialog.getscolor());
		// More than 100 pure red pixels show the text was drawn in red.
		assertTrue(count(Color.RED) > 100);
	}

	@Test
	public void gradientAndFontChoicesReachTheGetters() {
		type("HELLO");
		press("Gradient");
		// Gradient toggles too; press again if the first press left no shader.
		if (BubbleInputDialog.getTextShader() == null) {
			press("Gradient");
		}
		assertNotNull(BubbleInputDialog.getsbitmap());
		assertNotEquals(BubbleInputDialog.getScolor1(), BubbleInputDialog.getScolor2());
		press("AdventPro-ExtraLight.ttf");
		assertNotSame(android.graphics.Typeface.DEFAULT, BubbleInputDialog.getTextfont());
		// A press with the gradient on clears the shader; Default then restores Typeface.DEFAULT.
		press("Gradient");
		assertNull(BubbleInputDialog.getTextShader());
		press("Default");
		assertSame(android.graphics.Typeface.DEFAULT, BubbleInputDialog.getTextfont());
	}

	@Test
	public void emptyOrCancelledEntriesRemoveTheNewSticker() {
		StickerTextView sticker = type("");
		press("Done");
		assertNull(sticker.getParent());

		sticker = type("HELLO");
		press("Cancel");
		assertNull(sticker.getParent());
		// Cancel also resets Const.taxtval to 0.
		assertEquals(0, Const.taxtval);

		// both at once: removed once, no crash
		sticker = type("");
		press("Cancel");
		assertNull(sticker.getParent());
	}

	@Test
	public void textStickerMovesAndDeletesItself() {
		// A single space, which Done keeps, gives a small box to drag.
		StickerTextView sticker = type(" ");
		press("Done");
		float cx = layer.getWidth() / 2f, cy = layer.getHeight() / 2f;
		assertTrue(Flow.touch(layer, MotionEvent.ACTION_DOWN, cx, cy));
		Flow.touch(layer, MotionEvent.ACTION_MOVE, cx + 30, cy);
		Flow.touch(layer, MotionEvent.ACTION_MOVE, cx + 60, cy);
		Flow.touch(layer, MotionEvent.ACTION_UP, cx + 60, cy);
		// Dragged 60 px right, the 64 px box spans cx + 28 to cx + 92, so cx - 25 misses it.
		assertFalse(Flow.touch(layer, MotionEvent.ACTION_DOWN, cx - 25, cy));
		// its delete control sits on the top-left corner of its 64 px wide box
		Flow.touch(layer, MotionEvent.ACTION_DOWN, cx + 60 - 32, cy - 36);
		// The down alone on the delete control at cx + 28 (60 - 32) removes the sticker, and the
		// photo stays visible.
		assertNull(sticker.getParent());
		assertEquals(View.VISIBLE, editor.findViewById(R.id.iv_back_img).getVisibility());
	}
}
