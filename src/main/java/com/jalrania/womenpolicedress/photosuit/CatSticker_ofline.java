package com.jalrania.womenpolicedress.photosuit;

import android.content.Context;

import com.jalrania.womenpolicedress.photosuit.adapter.Viewsticker;

import java.util.List;

/** Row of the sticker categories (newitem), as the sticker grid shows them. */
public class CatSticker_ofline extends Viewsticker {
	public CatSticker_ofline(Context context, List<Object> items) {
		super(context, items);
	}
}
