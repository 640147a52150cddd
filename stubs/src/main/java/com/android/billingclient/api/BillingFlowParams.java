// Stand-in for Play Billing's BillingFlowParams (see BillingClient): the product the purchase screen sells.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {
    private final List<ProductDetailsParams> products;
    private final SkuDetails sku;

    private BillingFlowParams(List<ProductDetailsParams> products, SkuDetails sku) {
        this.products = products;
        this.sku = sku;
    }

    /** The id of the product on sale: the first of the product list, else the SKU. */
    String productId() {
        return !products.isEmpty() ? products.get(0).productDetails.getProductId() : sku.getSku();
    }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private List<ProductDetailsParams> products = new ArrayList<>();
        private SkuDetails sku;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> products) { this.products = new ArrayList<>(products); return this; }

        public Builder setSkuDetails(SkuDetails sku) { this.sku = sku; return this; }

        public BillingFlowParams build() { return new BillingFlowParams(products, sku); }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;

        private ProductDetailsParams(ProductDetails productDetails) { this.productDetails = productDetails; }

        public static Builder newBuilder() { return new Builder(); }

        public static class Builder {
            private ProductDetails productDetails;

            public Builder setProductDetails(ProductDetails productDetails) { this.productDetails = productDetails; return this; }

            /** A product here has one offer, so the token chooses nothing. */
            public Builder setOfferToken(String offerToken) { return this; }

            public ProductDetailsParams build() { return new ProductDetailsParams(productDetails); }
        }
    }
}
