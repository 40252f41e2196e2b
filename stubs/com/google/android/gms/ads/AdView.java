package com.google.android.gms.ads;

/** Stand-in for the ad service (not served here): only named as a field's type. */
public class AdView {
}
