/*
 * Shows the unlock heading and text through PlainScreen and reveals a buy button that starts the
 * purchase. buyPro and unlockOn are static so that PRO screens can run the same flow with
 * themselves as listener. A caller starts with buyPro, and the store's answer reaches the caller's
 * onPurchasesUpdated, which passes it to unlockOn. unlockOn writes "unlock"/"pro" = false, the
 * flag that ProSkin reads on start.
 */
package velmebex.onelife2care.com.vitaminsfoodsources;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the "unlock.pro" purchase. A purchase made, or one the store says is already owned,
 * stores "unlock"/"pro" = false, which the PRO screens read as unlocked.
 */
public class Unlock_pro_features extends PlainScreen implements PurchasesUpdatedListener {

    /**
     * Product id of the one-time in-app item that buyPro queries and buys.
     */
    static final String ITEM_SKU2 = "unlock.pro";

    public Unlock_pro_features() {
        super(R.string.unlock_heading, R.string.unlock_text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PlainScreen's onCreate has already set the shared layout, where other plain screens
        // leave this button hidden.
        Button buy = findViewById(R.id.buy);
        buy.setVisibility(View.VISIBLE);
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyPro(Unlock_pro_features.this, Unlock_pro_features.this);
            }
        });
    }

    /** Starts the "unlock.pro" purchase flow; the store answers to listener. */
    static void buyPro(final Activity activity, PurchasesUpdatedListener listener) {
        // A new client is built on each call with the caller's listener, so the activity that
        // asked receives onPurchasesUpdated.
        final BillingClient billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(listener).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() { }
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The setup result code is not checked here; only the details query result below
                // decides whether a flow starts.
                List<String> skuList = new ArrayList<String>();
                skuList.add(ITEM_SKU2);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // If the query fails or finds no such product, no flow starts, the
                        // listener is not called, and nothing is stored.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                            // Only one SKU was requested, so the first entry is that product.
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                            billingClient.launchBillingFlow(activity, flowParams);
                        }
                    }
                });
            }
        });
    }

    /** Stores the unlock if the store's answer is a purchase made or already owned, and says whether it did. */
    static boolean unlockOn(Context context, BillingResult billingResult, List<Purchase> purchases) {
        // An already-owned answer unlocks even when the purchase list is null.
        boolean unlocked = billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Only PURCHASED counts, so a pending purchase does not unlock. For example, OK
                // with [PENDING] stores nothing and returns false, while OK with [PENDING,
                // PURCHASED] returns true.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    unlocked = true;
                }
            }
        }
        if (unlocked) {
            SharedPreferences.Editor editor = context.getSharedPreferences("unlock", MODE_PRIVATE).edit();
            editor.putBoolean("pro", false);
            // commit writes synchronously, so a PRO screen's onStart that follows already reads
            // pro as false.
            editor.commit();
        }
        return unlocked;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (unlockOn(this, billingResult, purchases)) {
            // Only a stored unlock closes this screen; a cancel or error keeps it open for another
            // try.
            finish();
        }
    }
}
