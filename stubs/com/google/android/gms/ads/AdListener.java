package com.google.android.gms.ads;

/** Stand-in for the ad service (not served here): the callbacks a caller may override. */
public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdLeftApplication() {
	}

	public void onAdClosed() {
	}
}
