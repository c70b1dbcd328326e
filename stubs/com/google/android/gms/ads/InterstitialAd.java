/* Stand-in for Google Mobile Ads' InterstitialAd (not served here): only named by a field of Mineral_Contents. */
package com.google.android.gms.ads;

public class InterstitialAd {
}
