package com.jalrania.womenpolicedress.photosuit;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The state the screens share: the launcher, Crop, the editor (ColorsView), EffActivity and share
 * hand pictures and flags to each other through these fields.
 */
public class Const {
	/** The photo being edited; Crop and EffActivity put it here before they open the editor. */
	public static Bitmap bmp_view;
	public static Bitmap background_view, cropimg, stickerbmp, finalbitmap, finalimg;
	/** The picture Crop shows. */
	public static Uri imguri;
	public static boolean bgtouch, stop, viewstop;
	/** 0: Crop's result is the photo; 1: it is the editor's own background (cropimg). */
	public static int getpicsts;
	public static int Sticker_bg_value, bglock, bgonline, bgsre, ef1, imgsts, position, tab2position,
			tab6position, tabsts, taxtval;

	/** The sticker categories, read in parallel at the same index by ColorsView.loadsticker. */
	public static String[] list = new String[] { "Men Caps", "Beard", "Sunglasses", "Men Tattoo",
			"Mustache", "Men Hair" };
	public static int[] stickerlist = new int[] { R.drawable.st01, R.drawable.st06,
			R.drawable.st11, R.drawable.st16, R.drawable.st21, R.drawable.st26 };
	public static int[] stickerNumlist = new int[] { 1, 2, 3, 4, 5, 6 };
}
