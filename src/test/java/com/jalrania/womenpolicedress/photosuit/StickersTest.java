/*
 * Exercises stickers and the background photo in the editor's sticker area rlsave: adding from the
 * grid dialog, dragging, resizing by the corner handle, raising, fading, deleting, locking and
 * duplicating. Touches go through Flow.touch at points built from the area's centre, so each
 * expected hit rests on where stickers and their corner controls lie after the earlier steps of
 * the same test. Results are read from the area's children and the static ColorsView.mCurrentView
 * and ColorsView.mViews.
 */
package com.jalrania.womenpolicedress.photosuit;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalrania.womenpolicedress.photosuit.view.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Stickers and the photo. */
@RunWith(RobolectricTestRunner.class)
public class StickersTest {
	/**
	 * area is rlsave, the parent of added stickers; tests compare its child count before and after
	 * each action.
	 */
	private ColorsView editor;
	private ViewGroup area;

	@Before
	public void start() {
		editor = Flow.start();
		area = (ViewGroup) editor.findViewById(R.id.rlsave);
	}

	/** Opens Stickers and taps sticker i; returns the sticker that lands, laid out. */
	private StickerView addSticker(int i) {
		editor.findViewById(R.id.action_item5).performClick();
		Dialog dialog = Flow.dialog();
		RecyclerView grid = (RecyclerView) dialog.findViewById(R.id.recycler_view);
		// The grid offers 30 stickers in 2 staggered columns; changing either breaks every test
		// that calls addSticker.
		assertEquals(30, grid.getAdapter().getItemCount());
		assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
		int before = area.getChildCount();
		Flow.tapItem(grid, i);
		// A tap closes the dialog and appends exactly one child.
		assertFalse(dialog.isShowing());
		assertEquals(before + 1, area.getChildCount());
		// Idles before returning so the sticker has its size when tests touch it.
		Flow.idle(0);
		return (StickerView) area.getChildAt(area.getChildCount() - 1);
	}

	/** A drag in the sticker area's frame; returns whether the down was taken. */
	private boolean drag(float x, float y, float toX, float toY) {
		// Only the down's result is returned; the halfway move gives the view a middle point
		// before the final move and up.
		boolean taken = Flow.touch(area, MotionEvent.ACTION_DOWN, x, y);
		Flow.touch(area, MotionEvent.ACTION_MOVE, (x + toX) / 2, (y + toY) / 2);
		Flow.touch(area, MotionEvent.ACTION_MOVE, toX, toY);
		Flow.touch(area, MotionEvent.ACTION_UP, toX, toY);
		return taken;
	}

	@Test
	public void gridPutsTheTappedStickerOnThePhotoInEdit() {
		StickerView sticker = addSticker(0);
		assertSame(sticker, ColorsView.mCurrentView);
		assertEquals(View.VISIBLE, editor.findViewById(R.id.iv_bglock).getVisibility());
		assertTrue(editor.findViewById(R.id.horizontalScrollView2).isShown());
		// number 5 (like 10, 15, ...) goes through stickeradspage and lands all the same
		sticker = addSticker(5);
		assertSame(sticker, ColorsView.mCurrentView);
	}

	@Test
	public void stickerMovesScalesTurnsRaisesAndDeletes() {
		StickerView first = addSticker(0);
		StickerView second = addSticker(1);
		float cx = area.getWidth() / 2f, cy = area.getHeight() / 2f;
		// the second lies on the first; dragged away, a tap where it was reaches the first
		assertTrue(drag(cx, cy, cx + 100, cy));
		assertSame(second, ColorsView.mCurrentView);
		// With the second moved away, a down at the old centre lands on the first, which becomes
		// current.
		assertTrue(Flow.touch(area, MotionEvent.ACTION_DOWN, cx, cy));
		Flow.touch(area, MotionEvent.ACTION_UP, cx, cy);
		assertSame(first, ColorsView.mCurrentView);
		// a touch off both stickers passes below
		assertFalse(Flow.touch(first, MotionEvent.ACTION_DOWN, cx, cy - 80));

		// the handle (bottom-right corner) doubles the first: a point 80 px right is then inside
		assertFalse(Flow.touch(first, MotionEvent.ACTION_DOWN, cx - 80, cy));
		// The handle starts 48 px right of and below the centre and is dragged to 96, twice as
		// far, so the size doubles and cx - 80, missed before, is then inside.
		drag(cx + 48, cy + 48, cx + 96, cy + 96);
		assertTrue(Flow.touch(first, MotionEvent.ACTION_DOWN, cx - 80, cy));
		Flow.touch(first, MotionEvent.ACTION_UP, cx - 80, cy);

		// the to-top control (top-right) raises it over the second
		assertNotSame(first, area.getChildAt(area.getChildCount() - 1));
		// A tap with no movement on the top-right control at (cx + 96, cy - 96), the corner of the
		// doubled sticker.
		drag(cx + 96, cy - 96, cx + 96, cy - 96);
		assertSame(first, area.getChildAt(area.getChildCount() - 1));
		// mViews keeps the same order as the children, so the raised sticker is last in both.
		assertSame(first, ColorsView.mViews.get(ColorsView.mViews.size() - 1));

		// the opacity bar sets the alpha of the sticker in edit
		((SeekBar) editor.findViewById(R.id.opacity)).setProgress(40);
		// Progress 40 gives alpha 1 - 40/100 = 0.6, on the current sticker only; the second stays
		// at 1.
		assertEquals(0.6f, first.getAlpha(), 0.001f);
		assertEquals(1f, second.getAlpha(), 0.001f);

		// the delete control (top-left) removes it
		drag(cx - 96, cy - 96, cx - 96, cy - 96);
		// The top-left control removes the first from both the area and mViews and leaves the
		// second in place.
		assertNull(first.getParent());
		assertFalse(ColorsView.mViews.contains(first));
		assertSame(area, second.getParent());
	}

	@Test
	public void stickerLockKeepsStickersAndRefusesDuplicate() {
		StickerView sticker = addSticker(0);
		ImageView lock = (ImageView) editor.findViewById(R.id.iv_bglock);
		int children = area.getChildCount();
		float cx = area.getWidth() / 2f, cy = area.getHeight() / 2f;
		lock.performClick();
		// The lock sets the static StickerView.islock and swaps the icon to ic_lock_white_24dp.
		assertTrue(StickerView.islock);
		assertTrue(((BitmapDrawable) lock.getDrawable()).getBitmap().sameAs(
				BitmapFactory.decodeResource(editor.getResources(), R.drawable.ic_lock_white_24dp)));
		// While locked, a down on the sticker is not taken and Duplicate is refused with a toast,
		// adding no child.
		assertFalse(Flow.touch(sticker, MotionEvent.ACTION_DOWN, cx, cy));
		editor.findViewById(R.id.duplicate).performClick();
		assertEquals("Unlock Stickers For Duplicate Photos", ShadowToast.getTextOfLatestToast());
		assertEquals(children, area.getChildCount());

		lock.performClick();
		assertFalse(StickerView.islock);
		// Unlocking restores the down on the same sticker.
		assertTrue(Flow.touch(sticker, MotionEvent.ACTION_DOWN, cx, cy));
	}

	@Test
	public void photoDragsLocksAndFades() {
		ImageView photo = (ImageView) editor.findViewById(R.id.iv_back_img);
		Flow.touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
		Flow.touch(photo, MotionEvent.ACTION_MOVE, 150, 130);
		// Move minus down: 150 - 100 = 50 and 130 - 100 = 30.
		assertEquals(50f, photo.getTranslationX(), 0.01f);
		assertEquals(30f, photo.getTranslationY(), 0.01f);
		Flow.touch(photo, MotionEvent.ACTION_UP, 150, 130);

		editor.findViewById(R.id.iv_lock).performClick();
		Flow.touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
		Flow.touch(photo, MotionEvent.ACTION_MOVE, 200, 200);
		// Locked, a 100 px move leaves the translation at 50.
		assertEquals(50f, photo.getTranslationX(), 0.01f);

		editor.findViewById(R.id.iv_lock).performClick();
		Flow.touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
		Flow.touch(photo, MotionEvent.ACTION_MOVE, 110, 100);
		// Unlocked, a 10 px move adds to the earlier 50, giving 60, so each drag starts from the
		// current position.
		assertEquals(60f, photo.getTranslationX(), 0.01f);

		SeekBar fade = (SeekBar) editor.findViewById(R.id.imgopacity);
		assertTrue(fade.isShown());
		fade.setProgress(25);
		// Photo fade follows the same rule: progress 25 gives alpha 0.75.
		assertEquals(0.75f, photo.getAlpha(), 0.001f);
	}

	@Test
	public void duplicateAddsThePhotoAsAStickerInEdit() {
		int children = area.getChildCount();
		editor.findViewById(R.id.duplicate).performClick();
		assertEquals(children + 1, area.getChildCount());
		// The photo's copy lands at the old child count, the end, and becomes the sticker in edit;
		// photosticker counts to 1.
		assertSame(ColorsView.mCurrentView, area.getChildAt(children));
		assertEquals(1, ColorsView.photosticker);
	}
}
