// Stand-in for Play Billing's Purchase (see BillingClient): a purchase as the store's JSON record describes it.
package com.android.billingclient.api;

import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0, PURCHASED = 1, PENDING = 2;
    }

    private final String json, signature;
    private final JSONObject record;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.json = jsonPurchaseInfo;
        this.signature = signature;
        this.record = new JSONObject(jsonPurchaseInfo);
    }

    /** The record's purchaseState: 0 purchased, 2 pending. */
    public int getPurchaseState() {
        switch (record.optInt("purchaseState", 0)) {
            case 0: return PurchaseState.PURCHASED;
            case 2: return PurchaseState.PENDING;
            default: return PurchaseState.UNSPECIFIED_STATE;
        }
    }

    /**
     * A record lacking acknowledged reads false here; Play Billing defaults it to true.
     */
    public boolean isAcknowledged() { return record.optBoolean("acknowledged"); }

    public boolean isAutoRenewing() { return record.optBoolean("autoRenewing"); }

    /**
     * Only purchaseToken is read; Play Billing reads a token field first, falling back to
     * purchaseToken.
     */
    public String getPurchaseToken() { return record.optString("purchaseToken"); }

    public long getPurchaseTime() { return record.optLong("purchaseTime"); }

    public String getOrderId() { return record.has("orderId") ? record.optString("orderId") : null; }

    public String getPackageName() { return record.optString("packageName"); }

    public String getOriginalJson() { return json; }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        if (record.has("productId")) skus.add(record.optString("productId"));
        return skus;
    }

    /** The same purchase once the store has recorded its acknowledgement. */
    Purchase acknowledged() {
        try {
            return new Purchase(new JSONObject(json).put("acknowledged", true).toString(), signature);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
