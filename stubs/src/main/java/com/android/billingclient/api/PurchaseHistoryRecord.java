// Stand-in for Play Billing's PurchaseHistoryRecord (see BillingClient): the history entry of a held purchase.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
    private final Purchase purchase;

    PurchaseHistoryRecord(Purchase purchase) { this.purchase = purchase; }

    public long getPurchaseTime() { return purchase.getPurchaseTime(); }
}
