/* Stand-in for the Play Billing library's BillingClientStateListener (not served here): the connection callback of BillingClient's stand-in. */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
