/*
 * One static helper creates a banner AdView for the calling activity, places it in a given frame
 * and sends an ad request. A failed load leaves the ad section's visibility as it was.
 */
package velmebex.onelife2care.com.vitaminsfoodsources;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdMethod {

    /**
     * Loads an ad into frameLayout and shows layout, the ad's section, once the ad has loaded.
     */
    public static void ShowAds(Activity activity, FrameLayout frameLayout, final LinearLayout layout) {
        AdView adView = new AdView(activity);
        // Emptying the frame first keeps exactly one AdView in it, however often this runs for the
        // same frame.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                layout.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
