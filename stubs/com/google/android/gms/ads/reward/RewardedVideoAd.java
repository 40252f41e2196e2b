package com.google.android.gms.ads.reward;

/** Stand-in for the ad service (not served here): only named as a field's type. */
public interface RewardedVideoAd {
}
