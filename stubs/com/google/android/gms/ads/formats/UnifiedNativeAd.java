package com.google.android.gms.ads.formats;

/** Stand-in for the ad service (not served here): a native ad, of which none ever loads. */
public class UnifiedNativeAd {
	public interface OnUnifiedNativeAdLoadedListener {
		void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
	}
}
