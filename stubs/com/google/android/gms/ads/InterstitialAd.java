package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad service (not served here): an interstitial that is never loaded. */
public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public boolean isLoading() {
		return false;
	}

	public void show() {
	}

	public void setAdListener(AdListener listener) {
	}
}
