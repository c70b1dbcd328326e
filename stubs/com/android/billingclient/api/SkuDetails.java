/* Stand-in for the Play Billing library's SkuDetails (not served here): a product that the store found. */
package com.android.billingclient.api;

public class SkuDetails {
    final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }
}
