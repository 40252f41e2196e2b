/*
 * Drives the editor's background controls on a fresh editor from Flow.start: the Backgrounds grid,
 * blur, colour, none, own background by gallery or camera, and flip. Each check reads the
 * ImageView iv_effect_img, whose drawable shown() returns as a bitmap, and compares it with a
 * resource decoded by decoded() or with the shared Const.background_view. pickBackground is the
 * common path into the grid; the shared statics are cleared by Flow.reset inside Flow.start, so no
 * test sees another's background.
 */
package com.jalrania.womenpolicedress.photosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The background under the photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundsTest {
	private ColorsView editor;
	private ImageView background;

	@Before
	public void start() {
		editor = Flow.start();
		// shown() casts this view's drawable to BitmapDrawable, so any check that calls it needs a
		// bitmap drawable shown, or it ends in a ClassCastException.
		background = (ImageView) editor.findViewById(R.id.iv_effect_img);
	}

	private Bitmap shown() {
		return ((BitmapDrawable) background.getDrawable()).getBitmap();
	}

	private Bitmap decoded(int id) {
		// The callers compare with sameAs, which needs equal size, config and pixels, so this
		// decodes the drawable the same way the editor shows it.
		return BitmapFactory.decodeResource(editor.getResources(), id);
	}

	/** Opens the Backgrounds dialog and taps background i (0 is b1). */
	private Dialog pickBackground(int i) {
		editor.findViewById(R.id.action_item1).performClick();
		Dialog dialog = Flow.dialog();
		RecyclerView grid = (RecyclerView) dialog.findViewById(R.id.recycler_view);
		// The grid must hold 20 backgrounds in 2 columns, so i must lie in 0..19.
		assertEquals(20, grid.getAdapter().getItemCount());
		assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
		// tapItem scrolls, then measures and lays the grid out at 1080 by 1920, so the holder for
		// i exists before it is clicked.
		Flow.tapItem(grid, i);
		return dialog;
	}

	@Test
	public void gridSetsTheTappedBackgroundAndCloses() {
		Dialog dialog = pickBackground(2);
		assertFalse(dialog.isShowing());
		// Positions count from 0 and drawables from 1, so tapping position 2 must show b3.
		assertTrue(shown().sameAs(decoded(R.drawable.b3)));
		// The shown bitmap is the very object in Const.background_view, not a copy of it.
		assertSame(Const.background_view, shown());
	}

	@Test
	public void backgroundsBehindTheInterstitialLandWithNoAd() {
		// Index and drawable pair by position, each drawable one past its index (11 shows b12);
		// every tap must close the dialog and show the picture with no further step.
		int[] index = { 4, 7, 11, 15 };
		int[] id = { R.drawable.b5, R.drawable.b8, R.drawable.b12, R.drawable.b16 };
		for (int i = 0; i < index.length; i++) {
			assertFalse(pickBackground(index[i]).isShowing());
			assertTrue(shown().sameAs(decoded(id[i])));
		}
	}

	@Test
	public void backControlClosesTheGrid() {
		editor.findViewById(R.id.action_item1).performClick();
		Dialog dialog = Flow.dialog();
		dialog.findViewById(R.id.imgBack).performClick();
		assertFalse(dialog.isShowing());
		// Closing by the back control must leave the menu button clickable for the next open.
		assertTrue(editor.findViewById(R.id.action_item1).isClickable());
	}

	@Test
	public void blurNeedsAGridBackgroundAndTogglesItsBar() {
		View bar = editor.findViewById(R.id.horizontalScrollView3);
		editor.findViewById(R.id.action_item2).performClick();
		// With no grid background yet, blur gives only the toast and its bar stays hidden.
		assertEquals("Set Background Before Blur", ShadowToast.getTextOfLatestToast());
		assertNotEquals(View.VISIBLE, bar.getVisibility());

		pickBackground(0);
		editor.findViewById(R.id.action_item2).performClick();
		assertTrue(bar.isShown());
		SeekBar blur = (SeekBar) editor.findViewById(R.id.blur);
		// At progress 6 the shown bitmap equals fastblur of the background at 6 and differs from
		// it, while progress 0 brings back its exact pixels, so the source itself is never
		// overwritten.
		blur.setProgress(6);
		assertFalse(Arrays.equals(Flow.pixels(Const.background_view), Flow.pixels(shown())));
		assertTrue(shown().sameAs(editor.fastblur(Const.background_view, 6)));
		blur.setProgress(0);
		assertArrayEquals(Flow.pixels(Const.background_view), Flow.pixels(shown()));

		editor.findViewById(R.id.action_item2).performClick();
		// A second tap on blur hides the bar as GONE.
		assertEquals(View.GONE, bar.getVisibility());

		// home clears the background, so after staying blur is refused
		editor.findViewById(R.id.home).performClick();
		// button2 is the choice of the dialog opened by home that keeps the editor open.
		Flow.dialog().findViewById(R.id.button2).performClick();
		editor.findViewById(R.id.action_item2).performClick();
		assertEquals("Set Background Before Blur", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void colourPaintsTheBackground() {
		editor.findViewById(R.id.folder).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button takes the picker's colour; the idle lets posted work run before the
		// view's colour is checked against ColorsView.tcolor.
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Flow.idle(0);
		assertEquals(ColorsView.tcolor, ((ColorDrawable) background.getBackground()).getColor());
		// With a colour set, the picture is transparent and backgroundimg is back to 0.
		assertEquals(Color.TRANSPARENT, shown().getPixel(0, 0));
		assertEquals(0, ColorsView.backgroundimg);
	}

	@Test
	public void noneShowsNone1() {
		// A grid background is set first, so none must replace it with none1.
		pickBackground(0);
		editor.findViewById(R.id.nonebg).performClick();
		assertTrue(shown().sameAs(decoded(R.drawable.none1)));
		assertEquals(0, ColorsView.backgroundimg);
	}

	@Test
	public void ownBackgroundGoesThroughCropToTheBackground() {
		Bitmap photo = Const.bmp_view;
		ColorsView again = Flow.ownBackground(editor);
		ImageView shown = (ImageView) again.findViewById(R.id.iv_effect_img);
		// The new editor shows Const.cropimg itself, while Const.bmp_view stays the same object,
		// so the main photo is left alone.
		assertSame(Const.cropimg, ((BitmapDrawable) shown.getDrawable()).getBitmap());
		assertSame(photo, Const.bmp_view);
		// near allows 16 per channel, as the photo passes through JPEG.
		assertTrue(Flow.near(0xFFD32F2F, Const.cropimg.getPixel(2, 2)));
	}

	@Test
	public void cameraResultGoesThroughCropToo() {
		editor.findViewById(R.id.ownbg).performClick();
		Flow.dialog().findViewById(R.id.camera).performClick();
		Intent capture = shadowOf(editor).getNextStartedActivityForResult().intent;
		Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
		// The result carries no data, so the editor must take the capture URI it passed as
		// EXTRA_OUTPUT, set getpicsts to 1 and start Crop.
		shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, null);
		assertEquals(output, Const.imguri);
		assertEquals(1, Const.getpicsts);
		assertEquals(Crop.class.getName(),
				shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void flipMirrorsAPictureBackground() {
		pickBackground(0);
		// b1's disc lies in its left half
		int width = shown().getWidth(), y = shown().getHeight() * 2 / 5;
		// The two samples mirror each other on one row: for width 400, x is 100 and 299, as the
		// mirror of x is width - 1 - x.
		int left = shown().getPixel(width / 4, y);
		int right = shown().getPixel(width - 1 - width / 4, y);
		assertNotEquals(left, right);
		// Flip must swap the two samples and keep Const.background_view the shown object.
		editor.findViewById(R.id.flip).performClick();
		assertEquals(left, shown().getPixel(width - 1 - width / 4, y));
		assertEquals(right, shown().getPixel(width / 4, y));
		assertSame(Const.background_view, shown());
	}
}
