package com.jalrania.womenpolicedress.photosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** The app's own start, as a user goes through it, and small helpers of the tests. */
public class Flow {
	public static final File PHOTO = new File(Flow.class.getResource("/photo.jpg").getPath());

	/** Clears the state the screens share, as a fresh start of the app has it. */
	public static void reset() {
		Const.bmp_view = Const.stickerbmp = Const.background_view = null;
		Const.getpicsts = Const.taxtval = 0;
		ColorsView.mCurrentView = null;
		ColorsView.tCurrentTextView = null;
	}

	/** Launcher, gallery pick answered with the file, Crop's done: returns the editor. */
	public static ColorsView start(File photo) {
		reset();
		Activity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.pick).performClick();
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		shadowOf(main).getNextStartedActivity();
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		return (ColorsView) next(crop(next(main)));
	}

	public static ColorsView start() {
		return start(PHOTO);
	}

	/** Own background, gallery: the pick goes through Crop; returns the editor that shows it. */
	public static ColorsView ownBackground(ColorsView editor) {
		editor.findViewById(R.id.ownbg).performClick();
		Dialog choose = dialog();
		choose.findViewById(R.id.gallery).performClick();
		Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(PHOTO)));
		assertFalse(choose.isShowing());
		return (ColorsView) next(crop(next(editor)));
	}

	/** Presses Crop's done; returns the activity that Crop started. */
	public static Activity crop(Activity crop) {
		idle(0);
		crop.findViewById(R.id.done).performClick();
		return crop;
	}

	/** Builds and shows the activity that the given one started last. */
	public static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity next = Robolectric.buildActivity(type, intent).setup().get();
			idle(0);
			return next;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static Dialog dialog() {
		idle(0);
		return ShadowDialog.getLatestDialog();
	}

	/** Taps item i of a grid of a dialog. */
	public static void tapItem(RecyclerView grid, int i) {
		grid.scrollToPosition(i);
		grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		grid.layout(0, 0, 1080, 1920);
		grid.findViewHolderForAdapterPosition(i).itemView.performClick();
	}

	/** Sends a one-finger touch event at (x, y) of the view's own frame. */
	public static boolean touch(View view, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
		boolean handled = view.dispatchTouchEvent(event);
		event.recycle();
		return handled;
	}

	/** True when each channel of the two colours differs by at most 16 (JPEG rounding). */
	public static boolean near(int expected, int actual) {
		for (int shift = 0; shift < 32; shift += 8) {
			if (Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff)) > 16) {
				return false;
			}
		}
		return true;
	}

	public static int[] pixels(Bitmap bitmap) {
		int[] pix = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pix, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		return pix;
	}

	/** The view under root that shows the text (or has it as hint or description), or null. */
	public static View withText(View root, String text) {
		if (text.equals(String.valueOf(root.getContentDescription())) || root instanceof TextView
				&& (text.equals(((TextView) root).getText().toString())
						|| text.equals(String.valueOf(((TextView) root).getHint())))) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
