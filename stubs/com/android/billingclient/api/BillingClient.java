/*
 * Stand-in for the Play Billing library's BillingClient, which no package registry here serves.
 * It plays a store that never takes payment: it connects, finds each in-app product asked for, and answers
 * every purchase flow as cancelled, with no purchase (unpaid). Each answer is posted to the main
 * looper, as the real store answers later. Only a test's own call to answerNextPurchaseWith makes
 * it answer otherwise.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    private static Integer nextPurchaseAnswer;
    private static final Set<String> unconsumedTokens = new HashSet<>();

    /**
     * For tests only: the store answers the next purchase flow with responseCode; OK delivers a
     * purchase of the product asked for.
     */
    public static void answerNextPurchaseWith(int responseCode) {
        nextPurchaseAnswer = responseCode;
    }

    private final Handler mainLooper = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        mainLooper.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "connected")));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener detailsListener) {
        final List<SkuDetails> found = new ArrayList<>();
        if (SkuType.INAPP.equals(params.type)) {
            for (String sku : params.skus) {
                found.add(new SkuDetails(sku));
            }
        }
        mainLooper.post(() -> detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final int answer = nextPurchaseAnswer == null ? BillingResponseCode.USER_CANCELED : nextPurchaseAnswer;
        nextPurchaseAnswer = null;
        final List<Purchase> purchases;
        if (answer == BillingResponseCode.OK) {
            Purchase purchase = new Purchase(UUID.randomUUID().toString());
            unconsumedTokens.add(purchase.getPurchaseToken());
            purchases = new ArrayList<>();
            purchases.add(purchase);
        } else {
            purchases = null;
        }
        mainLooper.post(() -> listener.onPurchasesUpdated(new BillingResult(answer, "purchase flow answered " + answer), purchases));
        return new BillingResult(BillingResponseCode.OK, "purchase flow launched");
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener consumeListener) {
        final int answer = unconsumedTokens.remove(params.purchaseToken) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mainLooper.post(() -> consumeListener.onConsumeResponse(new BillingResult(answer, "consume answered " + answer), params.purchaseToken));
    }
}
