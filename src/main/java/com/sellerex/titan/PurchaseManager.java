package com.sellerex.titan;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * In-app purchases for the engine: the products the game sells, what the store knows about them,
 * and the purchases waiting to be consumed. Store implementations fill these in.
 */
public abstract class PurchaseManager {
    /**
     * The products the game sells, by product id.
     */
    public final HashMap<String, Product> products = new HashMap<>();

    /**
     * The products the store returned for the last query.
     */
    public final ArrayList<ProductInfo> availableProducts = new ArrayList<>();

    /**
     * Owned purchases not consumed yet.
     */
    public final ArrayList<PurchaseInfo> purchases = new ArrayList<>();

    /**
     * Purchase flows launched so far.
     */
    public int purchaseFlowCount;

    public int errorCode;
    public String errorMessage;

    public abstract boolean isAvailable();

    public abstract void queryProducts();

    public abstract void purchaseProduct(String productId);

    public abstract void consumePurchase(String productId);

    public abstract void setAccountId(String accountId);

    public abstract void doSignInAfterGoogleLogin();

    public abstract ProductInfo getProductDetailsImplementation(String productId);

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public enum ProductType {
        IN_APP("inapp"),
        SUBSCRIPTION("subs");

        /**
         * The store's name for the type.
         */
        public final String billingType;

        ProductType(String billingType) {
            this.billingType = billingType;
        }
    }

    public static class Product {
        public final String id;
        public final ProductType type;

        public Product(String id, ProductType type) {
            this.id = id;
            this.type = type;
        }
    }

    /**
     * A product as the store describes it. name is the title without the app name that the store
     * appends in parentheses.
     */
    public static class ProductInfo {
        public final String description;
        public final String name;
        public final String productId;
        public final String type;
        public final String title;
        public final String price;
        public final String priceCurrencyCode;

        public ProductInfo(String description, String name, String productId, String type, String title, String price, String priceCurrencyCode) {
            this.description = description;
            this.name = name;
            this.productId = productId;
            this.type = type;
            this.title = title;
            this.price = price;
            this.priceCurrencyCode = priceCurrencyCode;
        }
    }

    public static class PurchaseInfo {
        public final String productId;
        public final String purchaseToken;

        public PurchaseInfo(String productId, String purchaseToken) {
            this.productId = productId;
            this.purchaseToken = purchaseToken;
        }
    }

    /**
     * A purchase flow that could not be launched, with the store's response code.
     */
    public static class BillingProductFailed {
        public String productId;
        public int errorCode;
    }
}
