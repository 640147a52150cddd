// Stand-in for Play Billing's client (com.android.billingclient:billing 7.1.1), which needs the Play Store app and
// Google's servers, none of which are here. It answers as the store does for a user who has bought nothing: the
// connection succeeds, the purchase and history queries hold no purchase, products are described for the ids asked
// (the store's names and prices are not here: the id stands for both), and a billing flow ends with the user backing
// out (USER_CANCELED). Only test code can make it report a purchase (`paid`, `purchases`), as with the local server's
// `paid`; no start, setting or key does. Listeners answer on the calling thread; a flow's result comes on the main
// thread, as after the store's purchase screen.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    /** Only test code sets this: the user then pays in a billing flow instead of backing out. */
    public static volatile boolean paid;
    /** The account's purchases (all subscriptions): none unless test code adds one or a flow ends in one while paid. */
    public static final List<Purchase> purchases = Collections.synchronizedList(new ArrayList<>());

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1, OK = 0, USER_CANCELED = 1, SERVICE_UNAVAILABLE = 2, DEVELOPER_ERROR = 5,
                ITEM_ALREADY_OWNED = 7, ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp", SUBS = "subs";
    }

    public interface SkuType {
        String INAPP = "inapp", SUBS = "subs";
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) { this.context = context; }

        /** Pending purchases are never made here, so there is nothing to switch on. */
        public Builder enablePendingPurchases() { return this; }

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        public BillingClient build() { return new BillingClient(context.getApplicationContext(), listener); }
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) { return new Builder(context); }

    public boolean isReady() { return ready; }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    private BillingResult connection() {
        return ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready: call startConnection first");
    }

    private List<Purchase> held(String type) {
        synchronized (purchases) {
            return ready && ProductType.SUBS.equals(type) ? new ArrayList<>(purchases) : new ArrayList<>();
        }
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(connection(), held(skuType));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        queryPurchasesAsync(params.productType, listener);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : held(skuType)) records.add(new PurchaseHistoryRecord(purchase));
        listener.onPurchaseHistoryResponse(connection(), records);
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        queryPurchaseHistoryAsync(params.productType, listener);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        if (ready) for (QueryProductDetailsParams.Product product : params.products) details.add(new ProductDetails(product.productId, product.productType));
        listener.onProductDetailsResponse(connection(), details);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        if (ready) for (String sku : params.skus) details.add(new SkuDetails(sku));
        listener.onSkuDetailsResponse(connection(), details);
    }

    /** Marks the held purchase with this token acknowledged; a token the account doesn't hold is not owned. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token");
        synchronized (purchases) {
            for (int i = 0; ready && i < purchases.size(); i++) {
                if (!purchases.get(i).getPurchaseToken().equals(params.purchaseToken)) continue;
                purchases.set(i, purchases.get(i).acknowledged());
                result = new BillingResult(BillingResponseCode.OK, "");
            }
        }
        listener.onAcknowledgePurchaseResponse(ready ? result : connection());
    }

    /**
     * The store's purchase screen: the user backs out, unless test code set {@link #paid}, when the product is
     * bought as a new subscription. A product the account already holds is reported as owned.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return connection();
        String productId = params.productId();
        BillingResult result = new BillingResult(BillingResponseCode.USER_CANCELED, "The user backed out");
        List<Purchase> bought = null;
        for (Purchase purchase : held(ProductType.SUBS)) {
            if (purchase.getSkus().contains(productId)) result = new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Already owned");
        }
        if (paid && result.getResponseCode() == BillingResponseCode.USER_CANCELED) {
            try {
                long now = System.currentTimeMillis();
                Purchase purchase = new Purchase(new JSONObject().put("orderId", "GPA." + now).put("packageName", context.getPackageName())
                        .put("productId", productId).put("purchaseTime", now).put("purchaseState", 0)
                        .put("purchaseToken", UUID.randomUUID().toString()).put("autoRenewing", true).put("acknowledged", false).toString(), "");
                purchases.add(purchase);
                bought = Collections.singletonList(purchase);
                result = new BillingResult(BillingResponseCode.OK, "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        BillingResult outcome = result;
        List<Purchase> reported = bought;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(outcome, reported));
        return new BillingResult(BillingResponseCode.OK, "");
    }
}
