// Stand-in for Play Billing's ProductDetails (see BillingClient): a product described from its id alone. The store's
// name and price are not here, so the id is the name and the price is empty; a subscription has one base-plan offer.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId, productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() { return productId; }

    public String getName() { return productId; }

    public String getDescription() { return ""; }

    /** One offer for a subscription, none for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails(productId + ":base")) : null;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) { this.offerToken = offerToken; }

        public String getOfferToken() { return offerToken; }

        public PricingPhases getPricingPhases() { return new PricingPhases(); }
    }

    public static class PricingPhases {
        public List<PricingPhase> getPricingPhaseList() { return Collections.singletonList(new PricingPhase()); }
    }

    public static final class PricingPhase {
        public String getFormattedPrice() { return ""; }
    }
}
