/*
 * Checks the editor as a host: the tooltips of the menu buttons and locks, permission results, a
 * configuration change, and its public helper methods. Most tests work on an editor from
 * Flow.start; the rotation test builds a bare ColorsView, so it does not depend on a picked photo.
 */
package com.jalrania.womenpolicedress.photosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Tooltips, the host's callbacks and the public helpers. */
@RunWith(RobolectricTestRunner.class)
public class HostTest {
	private ColorsView editor;

	@Before
	public void start() {
		editor = Flow.start();
	}

	@Test
	public void eachMenuButtonAndLockShowsItsTooltipForAWhile() {
		// ids and texts pair by position; each text also names the failing button in the assertion
		// messages.
		int[] ids = { R.id.setwal, R.id.ownbg, R.id.folder, R.id.nonebg, R.id.duplicate, R.id.flip, R.id.text,
				R.id.iv_lock, R.id.iv_bglock };
		String[] texts = { "Set Wall", "OwnBg", "Color", "None Background", "Duplicate Image",
				"Background Flip", "Text", "Lock For Photos", "Lock For Stickers" };
		ViewGroup decor = (ViewGroup) editor.getWindow().getDecorView();
		for (int i = 0; i < ids.length; i++) {
			int views = decor.getChildCount();
			editor.findViewById(ids[i]).performClick();
			// 100 ms after a click the decor must hold exactly one more child, found by its text,
			// hint or description, and 1000 ms later it must be gone.
			Flow.idle(100);
			assertEquals(texts[i], views + 1, decor.getChildCount());
			assertNotNull(texts[i], Flow.withText(decor.getChildAt(views), texts[i]));
			Flow.idle(1000);
			assertEquals(texts[i], views, decor.getChildCount());
		}
		// the menu handlers clear the home button's background; its look stays
		assertNotNull(((ImageView) editor.findViewById(R.id.home)).getDrawable());
	}

	@Test
	public void grantedPermissionsResumeCameraOrGallery() {
		int[] granted = { PackageManager.PERMISSION_GRANTED };
		int[] refused = { PackageManager.PERMISSION_DENIED };
		// Request codes 1 and 2 stand for camera and gallery; a refusal starts nothing and gives
		// the toast, a grant starts the capture or the pick.
		editor.onRequestPermissionsResult(1, new String[1], refused);
		editor.onRequestPermissionsResult(2, new String[1], refused);
		assertNull(shadowOf(editor).getNextStartedActivity());
		assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
		editor.onRequestPermissionsResult(1, new String[1], granted);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(editor).getNextStartedActivity().getAction());
		editor.onRequestPermissionsResult(2, new String[1], granted);
		assertEquals(Intent.ACTION_PICK, shadowOf(editor).getNextStartedActivity().getAction());
	}

	@Test
	public void rotationReachesTheEditorAndNoViewStateIsKept() {
		ActivityController<ColorsView> controller = Robolectric.buildActivity(ColorsView.class).setup();
		ColorsView shown = controller.get();
		Configuration landscape = new Configuration(shown.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// assertSame shows the activity is kept across the change, not rebuilt; saving state must
		// then yield an empty bundle.
		controller.configurationChange(landscape);
		assertSame(shown, controller.get());
		Bundle state = new Bundle();
		controller.saveInstanceState(state);
		assertTrue(state.isEmpty());
	}

	@Test
	public void publicHelpersGiveTheirResults() throws Exception {
		Bitmap wide = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		// The longer side goes to 100 and the ratio stays: 400 by 300 gives 100 by 75 (300 × 100 /
		// 400), and 300 by 400 gives width 75.
		Bitmap resized = editor.getResizedBitmap(wide, 100);
		assertEquals(100, resized.getWidth());
		assertEquals(75, resized.getHeight());
		resized = editor.getResizedBitmap(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888), 100);
		assertEquals(75, resized.getWidth());

		File dir = new File(editor.getCacheDir(), "a/b");
		assertTrue(dir.mkdirs() && new File(dir, "f").createNewFile());
		// deleteCache must remove the nested directories and file under the cache dir, while
		// deleteDir on null returns false.
		editor.deleteCache(editor);
		assertFalse(dir.getParentFile().exists());
		assertFalse(editor.deleteDir(null));

		assertTrue(ColorsView.isConnectingToInternet(editor));
		assertTrue(ColorsView.InternetConnection.checkConnection(editor));
		// Once no active network is set, checkConnection reports false.
		shadowOf((ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(ColorsView.InternetConnection.checkConnection(editor));
		assertEquals(3, ColorsView.Utility.calculateNoOfColumns(editor));

		Uri picked = Uri.fromFile(Flow.PHOTO);
		// A plain pick returns its data URI; a null intent, or one with the capture action even
		// when it has data, gives the file " img.jpg" in the external cache dir.
		assertEquals(picked, editor.getPickImageResultUri(new Intent().setData(picked)));
		Uri capture = editor.getPickImageResultUri(null);
		assertEquals(new File(editor.getExternalCacheDir(), " img.jpg").getPath(), capture.getPath());
		assertEquals(capture, editor.getPickImageResultUri(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).setData(picked)));

		// The first call starts the load; the loop polls up to 50 times, sleeping 100 ms and
		// running the main looper, about 5 s in all, before expecting a 240-wide bitmap.
		editor.getBitmapFromURL(picked.toString());
		for (int i = 0; i < 50 && editor.getBitmapFromURL(picked.toString()) == null; i++) {
			Thread.sleep(100);
			Flow.idle(0);
		}
		assertEquals(240, editor.getBitmapFromURL(picked.toString()).getWidth());
	}
}
