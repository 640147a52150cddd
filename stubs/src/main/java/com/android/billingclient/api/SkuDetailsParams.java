// Stand-in for Play Billing's SkuDetailsParams (see BillingClient).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    final List<String> skus;

    private SkuDetailsParams(List<String> skus) { this.skus = skus; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private List<String> skus = new ArrayList<>();

        public Builder setSkusList(List<String> skus) { this.skus = new ArrayList<>(skus); return this; }

        /** The type doesn't change how an id is described here. */
        public Builder setType(String type) { return this; }

        public SkuDetailsParams build() { return new SkuDetailsParams(skus); }
    }
}
