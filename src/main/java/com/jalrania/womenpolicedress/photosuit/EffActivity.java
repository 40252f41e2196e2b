package com.jalrania.womenpolicedress.photosuit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Shows the composition (Const.finalbitmap) with a few effects worked on its pixels. Done puts the
 * result into Const.bmp_view and opens the editor with it as the photo.
 */
public class EffActivity extends Activity {
	private ImageView image;
	private Bitmap result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.effect);
		image = (ImageView) findViewById(R.id.effimg);
		result = Const.finalbitmap;
		image.setImageBitmap(result);
		LinearLayout effects = (LinearLayout) findViewById(R.id.effects);
		for (int i = 0; i < effects.getChildCount() - 1; i++) {
			final int effect = i;
			effects.getChildAt(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					result = effect(Const.finalbitmap, effect);
					image.setImageBitmap(result);
				}
			});
		}
		findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Const.bmp_view = result;
				startActivity(new Intent(EffActivity.this, ColorsView.class)
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				finish();
			}
		});
	}

	/**
	 * Effect 0 is the original, 1 grey, 2 sepia, 3 invert; each works on a copy of the pixels and
	 * keeps their alpha.
	 */
	public static Bitmap effect(Bitmap source, int effect) {
		int w = source.getWidth();
		int h = source.getHeight();
		int[] pix = new int[w * h];
		source.getPixels(pix, 0, w, 0, 0, w, h);
		for (int i = 0; effect != 0 && i < pix.length; i++) {
			int a = pix[i] & 0xff000000;
			int r = (pix[i] >> 16) & 0xff;
			int g = (pix[i] >> 8) & 0xff;
			int b = pix[i] & 0xff;
			int grey = (r * 30 + g * 59 + b * 11) / 100;
			if (effect == 1) {
				r = g = b = grey;
			} else if (effect == 2) {
				r = Math.min(255, grey + 40);
				g = Math.min(255, grey + 20);
				b = grey;
			} else {
				r = 255 - r;
				g = 255 - g;
				b = 255 - b;
			}
			pix[i] = a | (r << 16) | (g << 8) | b;
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pix, 0, w, 0, 0, w, h);
		return bitmap;
	}
}
