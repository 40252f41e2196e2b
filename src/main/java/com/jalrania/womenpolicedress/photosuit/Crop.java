package com.jalrania.womenpolicedress.photosuit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows Const.imguri's picture for cropping. Done puts the crop into Const.bmp_view (the photo),
 * or into Const.cropimg when Const.getpicsts is 1 (the editor's own background), and opens the
 * editor.
 */
public class Crop extends Activity {
	/** Pictures are decoded at most about this many pixels on their longer side. */
	private static final int MAX_SIDE = 1600;
	private CropImageView cropImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop);
		cropImageView = (CropImageView) findViewById(R.id.cropImageView);
		Bitmap picture = decode();
		if (picture == null) {
			Toast.makeText(this, "Can't open this picture", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		cropImageView.setImageBitmap(picture);
		findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap cropped = cropImageView.getCroppedImage();
				if (Const.getpicsts == 1) {
					Const.cropimg = cropped;
				} else {
					Const.bmp_view = cropped;
				}
				startActivity(new Intent(Crop.this, ColorsView.class)
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				finish();
			}
		});
	}

	/** Decodes Const.imguri, halving its size until the longer side is at most MAX_SIDE. */
	private Bitmap decode() {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			read(options);
			options.inJustDecodeBounds = false;
			options.inSampleSize = 1;
			while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
				options.inSampleSize *= 2;
			}
			return read(options);
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}

	private Bitmap read(BitmapFactory.Options options) throws IOException {
		InputStream in = getContentResolver().openInputStream(Const.imguri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}
}
