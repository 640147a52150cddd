// Stand-in for Play Billing's SkuDetails (see BillingClient): a SKU described from its id alone (the store's title
// and price are not here: the id is the title, the price is empty).
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) { this.sku = sku; }

    public String getSku() { return sku; }

    public String getTitle() { return sku; }

    public String getPrice() { return ""; }
}
