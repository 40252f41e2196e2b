package com.google.android.gms.ads.formats;

/** Stand-in for the ad service (not served here): a native ad, of which none ever loads. */
public class NativeContentAd extends NativeAd {
	public interface OnContentAdLoadedListener {
		void onContentAdLoaded(NativeContentAd ad);
	}
}
