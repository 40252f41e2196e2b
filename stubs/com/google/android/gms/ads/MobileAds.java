package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad service (not served here): nothing is set up and no ad ever loads. */
public class MobileAds {
	public static void initialize(Context context, String appId) {
	}
}
