/*
 * Checks the rules beneath the screens on their own, with no launch through Flow: fastblur,
 * EffActivity.effect, MultiTouchListener's gestures, the move, rotate and shove detectors,
 * RuntimeUtil.verifyPermissions and Crop's exit when a picture can't be read. filled builds
 * two-colour bitmaps, and one and two build single-finger and two-finger events with zero times.
 */
package com.jalrania.womenpolicedress.photosuit;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.jalrania.womenpolicedress.photosuit.util.RuntimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The rules the screens rest on: blur, effects, gestures, permissions, Crop's error path. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private static Bitmap filled(int w, int h, int left, int right) {
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < w; x++) {
			for (int y = 0; y < h; y++) {
				// Columns below w / 2 take the left colour: for w 2 only column 0, for w 16
				// columns 0 to 7.
				bitmap.setPixel(x, y, x < w / 2 ? left : right);
			}
		}
		return bitmap;
	}

	private static MotionEvent two(int action, float x0, float y0, float x1, float y1) {
		MotionEvent.PointerProperties[] p = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords[] c = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		p[1].id = 1;
		c[0].x = x0;
		c[0].y = y0;
		c[1].x = x1;
		c[1].y = y1;
		// Pointer ids are 0 and 1 with index 0 at (x0, y0); the action goes in unchanged, so a
		// pointer-down must carry the index already shifted.
		return MotionEvent.obtain(0, 0, action, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	private static MotionEvent one(int action, float x, float y) {
		return MotionEvent.obtain(0, 0, action, x, y, 0);
	}

	@Test
	public void fastblurAveragesTheInteriorOnlyAndForcesAlpha() {
		// The activity is only built, not created, as fastblur needs no layout.
		ColorsView editor = Robolectric.buildActivity(ColorsView.class).get();
		Bitmap clear = filled(10, 10, 0x80336699, 0x80336699);
		// Radius 0 returns a new bitmap with the same pixels.
		Bitmap copy = editor.fastblur(clear, 0);
		assertNotSame(clear, copy);
		assertArrayEquals(Flow.pixels(clear), Flow.pixels(copy));
		// At radius 1 the border pixels keep the source, alpha 0x80 included, while an inside
		// pixel gets the same colour with alpha forced to 0xff, as the average of one colour is
		// that colour.
		Bitmap blurred = editor.fastblur(clear, 1);
		assertEquals(0x80336699, blurred.getPixel(0, 5));
		assertEquals(0x80336699, blurred.getPixel(9, 9));
		assertEquals(0xff336699, blurred.getPixel(5, 5));
		// two pixels wide: no pixel has all its neighbours, so nothing changes
		assertArrayEquals(Flow.pixels(filled(2, 2, 0xff000000, 0xffffffff)),
				Flow.pixels(editor.fastblur(filled(2, 2, 0xff000000, 0xffffffff), 8)));

		// On a 16-wide black and white split at radius 2, the outer columns stay pure, and column
		// 7, the last black one, mixes to a blue above column 3's and below full.
		Bitmap edge = editor.fastblur(filled(16, 16, 0xff000000, 0xffffffff), 2);
		assertEquals(0xff000000, edge.getPixel(0, 8));
		int mixed = edge.getPixel(7, 8) & 0xff;
		assertTrue(mixed > (edge.getPixel(3, 8) & 0xff) && mixed < 0xff);
		assertEquals(0xffffffff, edge.getPixel(15, 8));
	}

	@Test
	public void effectsWorkOnEachPixelAndKeepAlpha() {
		Bitmap source = filled(2, 1, 0x80102030, 0xff646464);
		assertArrayEquals(Flow.pixels(source), Flow.pixels(EffActivity.effect(source, 0)));
		// Effect 3 takes each channel from 255 and keeps alpha: 0x10 becomes 0xef, 0x20 0xdf, 0x30
		// 0xcf.
		assertEquals(0x80efdfcf, EffActivity.effect(source, 3).getPixel(0, 0));
		// Effect 2 turns grey 100, 100, 100 into 140, 120, 100.
		assertEquals(0xff8c7864, EffActivity.effect(source, 2).getPixel(1, 0));
		int grey = EffActivity.effect(source, 1).getPixel(0, 0);
		// Effect 1 gives 28 on each channel of the first pixel and keeps its 0x80 alpha.
		assertEquals(0x801c1c1c, grey);
	}

	@Test
	public void photoGesturesDragPinchAndTurn() {
		View photo = new View(Robolectric.buildActivity(Activity.class).get());
		MultiTouchListener touch = new MultiTouchListener();
		touch.onTouch(photo, one(MotionEvent.ACTION_DOWN, 100, 100));
		// Finger 1 moves from 100 to 200 px from finger 0, doubling the span and so the scale;
		// then it swings from right of finger 0 to below it, a 90 degree turn, with no sideways
		// shift.
		touch.onTouch(photo, two(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				100, 100, 200, 100));
		touch.onTouch(photo, two(MotionEvent.ACTION_MOVE, 100, 100, 300, 100));
		assertEquals(2f, photo.getScaleX(), 0.001f);
		assertEquals(2f, photo.getScaleY(), 0.001f);
		touch.onTouch(photo, two(MotionEvent.ACTION_MOVE, 100, 100, 100, 300));
		assertEquals(90f, photo.getRotation(), 0.001f);
		assertEquals(0f, photo.getTranslationX(), 0.001f);
	}

	@Test
	public void detectorsReportMoveTurnAndShove() {
		MoveGestureDetector move = new MoveGestureDetector(null, new MoveGestureDetector.SimpleOnMoveGestureListener() {
			@Override
			public boolean onMove(MoveGestureDetector detector) {
				return true;
			}
		});
		move.onTouchEvent(one(MotionEvent.ACTION_DOWN, 100, 100));
		// From a down at (100, 100), a move to (110, 104) must give a focus delta of 10 and 4.
		assertTrue(move.onTouchEvent(one(MotionEvent.ACTION_MOVE, 110, 104)));
		assertEquals(10f, move.getFocusDelta().x, 0.001f);
		assertEquals(4f, move.getFocusDelta().y, 0.001f);

		RotateGestureDetector rotate = new RotateGestureDetector(null, new RotateGestureDetector.SimpleOnRotateGestureListener() {
			@Override
			public boolean onRotate(RotateGestureDetector detector) {
				return true;
			}
		});
		rotate.onTouchEvent(two(MotionEvent.ACTION_MOVE, 100, 100, 200, 100));
		// Going from a horizontal to a vertical pair counts as -90 here, the opposite sign to the
		// photo's rotation above.
		assertTrue(rotate.onTouchEvent(two(MotionEvent.ACTION_MOVE, 100, 100, 100, 200)));
		assertEquals(-90f, rotate.getRotationDegreesDelta(), 0.001f);

		ShoveGestureDetector shove = new ShoveGestureDetector(null, new ShoveGestureDetector.SimpleOnShoveGestureListener() {
			@Override
			public boolean onShove(ShoveGestureDetector detector) {
				return true;
			}
		});
		shove.onTouchEvent(two(MotionEvent.ACTION_MOVE, 110, 104, 210, 104));
		// Both fingers moving down 20 together give a shove of 20; when they move apart
		// vertically, in opposite directions, the event returns false.
		assertTrue(shove.onTouchEvent(two(MotionEvent.ACTION_MOVE, 110, 124, 210, 124)));
		assertEquals(20f, shove.getShovePixelsDelta(), 0.001f);
		assertFalse(shove.onTouchEvent(two(MotionEvent.ACTION_MOVE, 110, 134, 210, 114)));
	}

	@Test
	public void permissionsVerifyOnlyWhenEveryGrantIsGiven() {
		int granted = PackageManager.PERMISSION_GRANTED, denied = PackageManager.PERMISSION_DENIED;
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		// No grants count as refused, as does any denial; only an all-granted array passes.
		assertFalse(RuntimeUtil.verifyPermissions(activity, new int[0]));
		assertFalse(RuntimeUtil.verifyPermissions(activity, new int[] { granted, denied }));
		assertTrue(RuntimeUtil.verifyPermissions(activity, new int[] { granted, granted }));
	}

	@Test
	public void cropLeavesWhenThePictureCannotBeRead() {
		// With imguri on a file that does not exist, Crop must finish during setup and show the
		// toast.
		Const.imguri = Uri.fromFile(new File("/no/such/photo.jpg"));
		Activity crop = Robolectric.buildActivity(Crop.class).setup().get();
		assertTrue(crop.isFinishing());
		assertEquals("Can't open this picture", ShadowToast.getTextOfLatestToast());
	}
}
