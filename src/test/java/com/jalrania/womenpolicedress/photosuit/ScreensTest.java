/*
 * Drives the editor from Flow.start through four flows: effects and back, saving and sharing,
 * setting the wallpaper, and leaving by Home or Back. Each test clicks the editor's buttons and
 * follows to the screen Flow.next returns. It checks results in the static bitmaps of Const and in
 * Robolectric's shadows of the content resolver, activity, wallpaper manager, dialogs and toasts.
 * Native graphics mode lets the tests read real pixels from those bitmaps.
 */
package com.jalrania.womenpolicedress.photosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrania.womenpolicedress.photosuit.view.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Effects, save and share, wallpaper, leaving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
	/**
	 * Set anew by start before each test; the Home test sets it again midway because the first
	 * editor is then finishing.
	 */
	private ColorsView editor;

	@Before
	public void start() {
		editor = Flow.start();
	}

	/**
	 * Reads the bitmap an ImageView shows; a drawable that is not a BitmapDrawable throws
	 * ClassCastException and an empty view throws NullPointerException, so use it only on views
	 * that hold a bitmap.
	 */
	private static Bitmap shown(Activity activity, int id) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	@Test
	public void effectsWorkOnTheCompositionAndComeBackAsThePhoto() {
		editor.findViewById(R.id.action_item6).performClick();
		Activity effects = Flow.next(editor);
		// Read after the click that opens effects; matching R.id.first's width shows the
		// composition is drawn at that view's size.
		Bitmap composition = Const.finalbitmap;
		assertEquals(editor.findViewById(R.id.first).getWidth(), composition.getWidth());
		assertSame(composition, shown(effects, R.id.effimg));
		Flow.withText(effects.getWindow().getDecorView(), "Grey").performClick();
		// Samples a quarter across and half down, e.g. (100, 300) on a 400 by 600 composition, the
		// same point read before Grey.
		int pixel = shown(effects, R.id.effimg).getPixel(composition.getWidth() / 4, composition.getHeight() / 2);
		assertNotEquals(composition.getPixel(composition.getWidth() / 4, composition.getHeight() / 2), pixel);
		// Tests for opaque grey: with alpha 0xFF, pixel >> 16 sign-extends to 0xFFFFFFRR and pixel
		// >> 8 | 0xff00 gives 0xFFFFFFGG, so they match only when red equals green, and the second
		// part needs blue to equal green; 0xFF808080 passes, and any alpha below 0xFF fails the
		// first part.
		assertTrue(pixel >> 16 == (pixel >> 8 | 0xff00) && (pixel & 0xff) == (pixel >> 8 & 0xff));
		effects.findViewById(R.id.done).performClick();
		// Done leads back to a ColorsView, whose photo must now be Const.bmp_view holding the grey
		// pixel.
		ColorsView again = (ColorsView) Flow.next(effects);
		assertSame(Const.bmp_view, shown(again, R.id.iv_back_img));
		assertEquals(pixel, Const.bmp_view.getPixel(composition.getWidth() / 4, composition.getHeight() / 2));
	}

	@Test
	public void editorAfterEffectsRefusesBlurAndLetsANewStickerMove() {
		editor.findViewById(R.id.action_item1).performClick();
		Flow.tapItem((RecyclerView) Flow.dialog().findViewById(R.id.recycler_view), 3);
		editor.findViewById(R.id.action_item5).performClick();
		Flow.tapItem((RecyclerView) Flow.dialog().findViewById(R.id.recycler_view), 0);
		// Locks stickers before going to effects; the last assertion shows a sticker added after
		// returning still takes a down.
		editor.findViewById(R.id.iv_bglock).performClick();
		assertTrue(StickerView.islock);
		editor.findViewById(R.id.action_item6).performClick();
		Activity effects = Flow.next(editor);
		effects.findViewById(R.id.done).performClick();
		ColorsView again = (ColorsView) Flow.next(effects);
		again.findViewById(R.id.action_item2).performClick();
		// Even after a pick in the action_item1 grid before effects, the returned editor answers
		// blur with this toast and keeps the blur bar hidden.
		assertEquals("Set Background Before Blur", ShadowToast.getTextOfLatestToast());
		assertFalse(again.findViewById(R.id.horizontalScrollView3).isShown());
		again.findViewById(R.id.action_item5).performClick();
		Flow.tapItem((RecyclerView) Flow.dialog().findViewById(R.id.recycler_view), 0);
		Flow.idle(0);
		ViewGroup area = (ViewGroup) again.findViewById(R.id.rlsave);
		StickerView sticker = (StickerView) area.getChildAt(area.getChildCount() - 1);
		assertTrue(Flow.touch(sticker, MotionEvent.ACTION_DOWN, area.getWidth() / 2f, area.getHeight() / 2f));
	}

	@Test
	public void saveWritesAJpegThenShares() {
		editor.findViewById(R.id.action_item7).performClick();
		// The save's first insert into the content resolver describes the new MediaStore row: a
		// JPEG under DCIM/ in the app's photo folder.
		ContentValues saved = shadowOf(editor.getContentResolver()).getInsertStatements().get(0).getContentValues();
		assertEquals("DCIM/" + AppUtility.photodir, saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
		assertEquals("image/jpeg", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE));
		Activity share = Flow.next(editor);
		assertSame(Const.finalimg, shown(share, R.id.shareimg));
		share.findViewById(R.id.share).performClick();
		// The started intent carries the send intent as EXTRA_INTENT, as one built by
		// Intent.createChooser does.
		Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void setWallpaperAsksThenSetsTheComposition() {
		WallpaperManager wallpaper = WallpaperManager.getInstance(editor);
		editor.findViewById(R.id.setwal).performClick();
		// Negative answer: no system wallpaper is set.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idles after each answer so work the click posts runs before the wallpaper is read.
		Flow.idle(0);
		assertNull(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM));

		editor.findViewById(R.id.setwal).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Flow.idle(0);
		Bitmap set = shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// The wallpaper is the composition at R.id.first's width, and success is reported by this
		// toast.
		assertEquals(editor.findViewById(R.id.first).getWidth(), set.getWidth());
		assertEquals("Setwall Done", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void homeAsksBeforeLeavingAndBackLeavesAtOnce() {
		editor.findViewById(R.id.home).performClick();
		Dialog ask = Flow.dialog();
		assertEquals("Are you sure ?", ((TextView) ask.findViewById(R.id.textView)).getText().toString());
		// button2 only dismisses; button1 on the second ask finishes the editor.
		ask.findViewById(R.id.button2).performClick();
		assertFalse(ask.isShowing());
		assertFalse(editor.isFinishing());
		editor.findViewById(R.id.home).performClick();
		Flow.dialog().findViewById(R.id.button1).performClick();
		assertTrue(editor.isFinishing());

		// A fresh editor is needed since the first is finishing; Back leaves it with no dialog.
		editor = Flow.start();
		editor.onBackPressed();
		assertTrue(editor.isFinishing());
	}
}
