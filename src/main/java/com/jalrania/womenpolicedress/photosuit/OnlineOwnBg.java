package com.jalrania.womenpolicedress.photosuit;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.jalrania.womenpolicedress.photosuit.adapter.OfflineAdapt1;

import java.util.List;

/** Grid of the backgrounds (ownitem): a tap reports (view, the background's drawable id, its number). */
public class OnlineOwnBg extends OfflineAdapt1 {
	public OnlineOwnBg(Context context, List<Object> items, List<UnifiedNativeAd> ads) {
		super(context, items, ads);
	}
}
