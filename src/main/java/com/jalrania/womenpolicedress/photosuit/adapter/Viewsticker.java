/*
 * Sticker grid identical to OfflineAdapt1, except that callers pass no ads and an empty ad list is
 * supplied for them.
 */
package com.jalrania.womenpolicedress.photosuit.adapter;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

/** Grid of stickers, as OfflineAdapt1 without ads. */
public class Viewsticker extends OfflineAdapt1 {
	public Viewsticker(Context context, List<Object> items) {
		super(context, items, new ArrayList<UnifiedNativeAd>());
	}
}
