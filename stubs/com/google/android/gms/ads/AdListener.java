/* Stand-in for Google Mobile Ads' AdListener (not served here): told when AdView's stand-in has loaded. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
