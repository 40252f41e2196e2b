/*
 * Sticker grid that behaves exactly as OfflineAdapt1 and adds nothing but its own type name.
 */
package com.jalrania.womenpolicedress.photosuit.adapter;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

/** Grid of stickers, as OfflineAdapt1. */
public class OfflineStickers extends OfflineAdapt1 {
	public OfflineStickers(Context context, List<Object> items, List<UnifiedNativeAd> ads) {
		super(context, items, ads);
	}
}
