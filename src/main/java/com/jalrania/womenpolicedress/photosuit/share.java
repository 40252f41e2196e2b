/*
 * Displays Const.finalimg and shares it. The button inserts the bitmap into the MediaStore images
 * collection, then offers the returned content URI to ACTION_SEND targets through a chooser.
 */
package com.jalrania.womenpolicedress.photosuit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

/** Shows the saved composition (Const.finalimg); its button shares it as a JPEG. */
public class share extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		((ImageView) findViewById(R.id.shareimg)).setImageBitmap(Const.finalimg);
		findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap inserts a new copy of the image into the collection.
				String path = MediaStore.Images.Media.insertImage(getContentResolver(), Const.finalimg,
						"IMG_share", null);
				// insertImage returns null when the insert fails. The tap then does nothing, so no
				// intent with an empty stream is sent.
				if (path == null) {
					return;
				}
				Intent send = new Intent(Intent.ACTION_SEND);
				send.setType("image/jpeg");
				send.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
				startActivity(Intent.createChooser(send, "Share Image"));
			}
		});
	}
}
