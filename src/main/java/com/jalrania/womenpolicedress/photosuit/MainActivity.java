/*
 * Lets the user pick a gallery photo and starts Crop on it. The button sends an ACTION_PICK
 * request, and onActivityResult stores the returned URI in Const.imguri and resets the shared crop
 * fields, which Crop reads.
 */
package com.jalrania.womenpolicedress.photosuit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

/** The launcher screen: picks a photo from the gallery and hands it to Crop as the photo. */
public class MainActivity extends Activity {
	private static final int PICK_PHOTO = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		findViewById(R.id.pick).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
			Const.imguri = data.getData();
			// Status 0 makes Crop's Done write its result into Const.bmp_view, the photo, not
			// Const.cropimg. Clearing cropimg drops any earlier background crop.
			Const.getpicsts = 0;
			Const.cropimg = null;
			startActivity(new Intent(this, Crop.class));
		}
	}
}
