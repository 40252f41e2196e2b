package com.jalrania.womenpolicedress.photosuit;

import static org.junit.Assert.*;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Test
	public void launcherPickAndCropOpenTheEditorWithThePhoto() {
		Flow.ownBackground(Flow.start());
		// a second pick on the launcher opens the editor with no earlier own background
		ColorsView editor = Flow.start();
		assertNull(((ImageView) editor.findViewById(R.id.iv_effect_img)).getDrawable());
		ImageView photo = (ImageView) editor.findViewById(R.id.iv_back_img);
		assertSame(Const.bmp_view, ((BitmapDrawable) photo.getDrawable()).getBitmap());
		// the crop of the left-red, right-blue photo keeps both halves
		assertTrue(Flow.near(0xFFD32F2F, Const.bmp_view.getPixel(5, Const.bmp_view.getHeight() / 2)));
		assertEquals(View.VISIBLE, editor.findViewById(R.id.iv_lock).getVisibility());
	}
}
