/*
 * Wraps the Google Play Billing client behind the game's PurchaseManager interface. The
 * constructor builds the client with purchaseListener and starts connecting, while
 * billingSetupResult holds a "disconnected" result until it is replaced, so every gate that checks
 * code 0 stays closed until then. queryProducts sends product queries whose answers go to
 * callbacks built with this manager, and purchaseProduct looks a product up first in
 * productDetailsMap and then in skuDetailsMap before launching a purchase flow. Owned in-app
 * purchases are re-queried on resume once setup has finished, and consumePurchase drops a purchase
 * from the inherited list and consumes its token.
 */
package com.sellerex.titan;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import billing.PurchaseListener;

import app.bridge.BillingPurchaseForwarder;
import app.bridge.PurchaseResultForwarder;
import app.bridge.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import consume.ConsumeListener;

import products.ProductDetailsCallback;

public class PurchaseManagerGoogle extends PurchaseManager {
    /**
     * Built once in the constructor; every billing call in this class goes through this client.
     */
    public final BillingClient billingClient;
    /**
     * Read by getProductDetailsImplementation; nothing in this class writes to it.
     */
    public final HashMap productInfoMap;
    /**
     * Checked first by purchaseProduct; keyed by product id and holding ProductDetails values.
     */
    public final HashMap productDetailsMap;
    /**
     * Fallback for purchaseProduct when productDetailsMap has no entry; holds SkuDetails values
     * used by the legacy flow.
     */
    public final HashMap skuDetailsMap;
    /**
     * Receives purchase updates from the client, and is also wrapped to receive
     * queryPurchasesAsync results.
     */
    public final PurchaseListener purchaseListener;

    /**
     * Set to the product id just before each launch attempt and left unchanged if the launch
     * fails.
     */
    public String pendingProductId;
    /**
     * queryPurchases runs only while this and resumed are both true; this class only initialises
     * it to false.
     */
    public boolean setupFinished;
    public boolean resumed;
    public String accountId;

    /**
     * Every availability gate compares this result's code with 0 (OK).
     */
    public BillingResult billingSetupResult;

    /**
     * Takes the context from GameApp.getInstance() rather than from the parameters; a null
     * instance throws IllegalArgumentException, which the catch rethrows unchanged.
     */
    public PurchaseManagerGoogle(GameApp activity, String str) {
        this.purchaseListener = new PurchaseListener(this);
        try {
            GameApp instance = GameApp.getInstance();
            if (instance == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            // Pending one-time purchases are enabled, so a purchase may first arrive in a pending
            // state rather than purchased.
            this.billingClient = BillingClient.newBuilder(instance).setListener(this.purchaseListener).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
            this.productInfoMap = new HashMap();
            this.productDetailsMap = new HashMap();
            this.skuDetailsMap = new HashMap();
            this.pendingProductId = "";
            this.setupFinished = false;
            this.resumed = false;
            this.accountId = "";
            // Code 3 is BILLING_UNAVAILABLE, so isAvailable returns false until the setup result
            // arrives.
            BillingResult disconnectedResult = BillingResult.newBuilder().setResponseCode(3).setDebugMessage("onBillingServiceDisconnected").build();
            this.billingSetupResult = disconnectedResult;
            PurchaseResultForwarder purchaseResultForwarder = new PurchaseResultForwarder(this);
            // Connect to the Play billing service; the setup result is delivered later through
            // the forwarder.
            this.billingClient.startConnection(purchaseResultForwarder);
        } catch (Throwable throwable) {
            // rethrowUnchecked always throws itself; the throw statement ends this path so the
            // compiler treats the final fields as definitely assigned.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final boolean isAvailable() {
        // Reports the last setup result, not the client's live connection state;
        // isBillingAvailable asks the client instead.
        BillingResult billingResult = this.billingSetupResult;
        return billingResult.getResponseCode() == 0;
    }

    @Override
    public final void purchaseProduct(String productId) {
        // Returns silently when billing is not OK or when the id is in neither map.
        BillingResult billingResult = this.billingSetupResult;
        if (billingResult.getResponseCode() == 0) {
            ProductDetails productDetails = (ProductDetails) this.productDetailsMap.get(productId);
            if (productDetails != null) {
                this.pendingProductId = productDetails.getProductId();
                // The counter is incremented under the lock on this, as launchBillingFlow also
                // does.
                synchronized (this) {
                    this.purchaseFlowCount++;
                }
                BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                BillingFlowParams.ProductDetailsParams.Builder detailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                detailsParamsBuilder.setProductDetails(productDetails);
                // setProductDetails copies the one-time offer's token itself.
                List paramsList = Collections.singletonList(detailsParamsBuilder.build());
                flowParamsBuilder.setProductDetailsParamsList(new ArrayList(paramsList));
                String currentAccountId = this.accountId;
                if (currentAccountId != null && !currentAccountId.isEmpty()) {
                    flowParamsBuilder.setObfuscatedAccountId(this.accountId);
                }
                // The flow needs an activity, so the current GameApp instance is passed; the
                // purchase outcome itself arrives later through purchaseListener.
                BillingResult launchResult = this.billingClient.launchBillingFlow(GameApp.getInstance(), flowParamsBuilder.build());
                // Only the launch response is checked here; either branch ends the method.
                if (launchResult.getResponseCode() != 0) {
                    BillingProductFailed failed = new BillingProductFailed();
                    failed.productId = productDetails.getProductId();
                    failed.errorCode = launchResult.getResponseCode();
                    return;
                }
                return;
            }
            // Legacy path for products known only through the SKU details query.
            SkuDetails skuDetails = (SkuDetails) this.skuDetailsMap.get(productId);
            if (skuDetails == null) {
                return;
            }
            launchBillingFlow(skuDetails);
        }
    }

    @Override
    public final void consumePurchase(String productId) {
        // Only the first entry with a matching productId is handled, because every matching branch
        // returns; if nothing matches, nothing happens.
        for (int i = 0; i < this.purchases.size(); i++) {
            PurchaseInfo purchaseInfo = this.purchases.get(i);
            if (productId.equals(purchaseInfo.productId)) {
                // The entry is removed before the billing check, so it leaves the list even when
                // billing is unavailable or the token is null and the method throws.
                this.purchases.remove(i);
                BillingResult billingResult = this.billingSetupResult;
                if (billingResult.getResponseCode() == 0) {
                    String purchaseToken = purchaseInfo.purchaseToken;
                    if (purchaseToken != null) {
                        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                        // The consume outcome is delivered asynchronously to this listener.
                        ConsumeListener consumeListener = new ConsumeListener();
                        BillingClient billingClient = this.billingClient;
                        billingClient.consumeAsync(consumeParams, consumeListener);
                        return;
                    }
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                return;
            }
        }
    }

    @Override
    public final void setAccountId(String accountId) {
        // The stored value is read at the next purchase launch.
        this.accountId = accountId;
    }

    @Override
    public void doSignInAfterGoogleLogin() {
    }

    /**
     * With billing OK, the method queries ProductDetails, falling back to in-app SKU details;
     * otherwise it records an error. Example: two IN_APP products and one SUBSCRIPTION give two
     * queryProductDetailsAsync calls, with two entries and one entry.
     */
    @Override
    public final void queryProducts() {
        List skuList;
        String skuType;
        BillingResult billingResult = this.billingSetupResult;
        if (billingResult.getResponseCode() == 0) {
            BillingClient billingClient = this.billingClient;
            // Only code 0 takes the ProductDetails path.
            BillingResult featureResult = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS);
            ProductType inAppType = ProductType.IN_APP;
            Map productMap = this.products;
            // Product details are supported: query in-app and subscription products
            if (featureResult.getResponseCode() == 0) {
                Collection values = productMap.values();
                Integer.toString(values.size());
                // In-app products are queried before subscriptions.
                List productTypes = Arrays.asList(inAppType, ProductType.SUBSCRIPTION);
                ProductDetailsCallback productDetailsCallback = new ProductDetailsCallback(this);
                // The builder rejects a list that mixes "inapp" and "subs" entries, so each billing
                // type is queried on its own; the callback merges every answer into the same maps.
                for (Object queriedType : productTypes) {
                    ArrayList productList = new ArrayList(values.size());
                    Iterator productIterator = values.iterator();
                    while (productIterator.hasNext()) {
                        Product product = (Product) productIterator.next();
                        if (queriedType.equals(product.type)) {
                            QueryProductDetailsParams.Product.Builder productParamsBuilder = QueryProductDetailsParams.Product.newBuilder();
                            String productId = product.id;
                            productParamsBuilder.setProductId(productId);
                            // The billing client receives the type's billingType string, not the
                            // enum.
                            String productType = product.type.billingType;
                            productParamsBuilder.setProductType(productType);
                            productList.add(productParamsBuilder.build());
                        }
                    }
                    QueryProductDetailsParams.Builder queryParamsBuilder = QueryProductDetailsParams.newBuilder();
                    // A type without products is not queried: the builder rejects an empty list.
                    if (productList.isEmpty()) {
                        continue;
                    }
                    queryParamsBuilder.setProductList(productList);
                    QueryProductDetailsParams queryParams = queryParamsBuilder.build();
                    billingClient.queryProductDetailsAsync(queryParams, productDetailsCallback);
                }
                return;
            }
            // Otherwise fall back to SKU details for in-app products
            Collection inAppValues = productMap.values();
            Integer.toString(inAppValues.size());
            List singletonList = Collections.singletonList(inAppType);
            ArrayList productIds = new ArrayList();
            Iterator inAppIterator = inAppValues.iterator();
            while (inAppIterator.hasNext()) {
                Product inAppProduct = (Product) inAppIterator.next();
                if (singletonList.contains(inAppProduct.type)) {
                    productIds.add(inAppProduct.id);
                }
            }
            // skuList and skuType are set together, so with no in-app products the "SKU type must
            // be set" exception is thrown first.
            if (!productIds.isEmpty()) {
                skuList = new ArrayList(productIds);
                skuType = "inapp";
            } else {
                skuList = null;
                skuType = null;
            }
            if (skuType == null) {
                throw new IllegalArgumentException("SKU type must be set");
            }
            if (skuList == null) {
                throw new IllegalArgumentException("SKU list or SkuWithOffer list must be set");
            }
            SkuDetailsResponseListener skuDetailsForwarder = new SkuDetailsResponseListener(this);
            // If the client is not ready, the listener is called at once with the feature-support
            // result and a null list, instead of running a query.
            if (!billingClient.isReady()) {
                skuDetailsForwarder.onSkuDetailsResponse(featureResult, null);
                return;
            } else {
                ArrayList skuParamsList = new ArrayList();
                Iterator skuIterator = skuList.iterator();
                while (skuIterator.hasNext()) {
                    String sku = (String) skuIterator.next();
                    // An empty id throws, and the whole query is abandoned.
                    if (!TextUtils.isEmpty(sku)) {
                        skuParamsList.add(sku);
                    } else {
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                }
                billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType(skuType).setSkusList(skuParamsList).build(), skuDetailsForwarder);
                return;
            }
        } else {
            // Clears earlier products and records an error code that the caller can read.
            this.availableProducts.clear();
            this.errorMessage = "No Billing service available";
            int responseCode = billingResult.getResponseCode();
            // Codes 2 (SERVICE_UNAVAILABLE) and -3 (SERVICE_TIMEOUT) map to -101; any other code,
            // including 3, maps to -100.
            if (responseCode != 2 && responseCode != -3) {
                this.errorCode = -100;
            } else {
                this.errorCode = -101;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, queryPurchases does nothing.
        this.resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        // Each resume re-queries owned in-app purchases, subject to the gates in queryPurchases.
        queryPurchases();
    }

    /**
     * Legacy SKU purchase flow, reached from purchaseProduct when only SkuDetails are known.
     */
    public final void launchBillingFlow(SkuDetails skuDetails) {
        this.pendingProductId = skuDetails.getSku();
        synchronized (this) {
            this.purchaseFlowCount++;
        }
        BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
        flowParamsBuilder.setSkuDetails(skuDetails);
        String currentAccountId = this.accountId;
        if (currentAccountId != null && !currentAccountId.isEmpty()) {
            flowParamsBuilder.setObfuscatedAccountId(this.accountId);
        }
        BillingResult launchResult = this.billingClient.launchBillingFlow(GameApp.getInstance(), flowParamsBuilder.build());
        if (launchResult.getResponseCode() != 0) {
            BillingProductFailed failed = new BillingProductFailed();
            failed.productId = skuDetails.getSku();
            failed.errorCode = launchResult.getResponseCode();
        }
    }

    /**
     * Runs only after setup has finished, while resumed, and with billing OK; only the "inapp"
     * type is queried, never subscriptions.
     */
    public final void queryPurchases() {
        if (this.setupFinished && this.resumed && this.billingSetupResult.getResponseCode() == 0) {
            PurchaseListener purchaseListener = this.purchaseListener;
            // getClass() throws NullPointerException on null, so it acts as a null check before
            // the reference is used.
            purchaseListener.getClass();
            BillingPurchaseForwarder billingPurchaseForwarder = new BillingPurchaseForwarder(purchaseListener);
            BillingClient billingClient = this.billingClient;
            billingClient.getClass();
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), billingPurchaseForwarder);
        }
    }

    @Override
    public ProductInfo getProductDetailsImplementation(String productId) {
        // Returns null for an unknown id.
        ProductInfo productInfo = (ProductInfo) this.productInfoMap.get(productId);
        Objects.toString(productInfo);
        return productInfo;
    }

    /**
     * Uses the client's live isReady state, which can differ from isAvailable's stored setup
     * result.
     */
    public boolean isBillingAvailable() {
        return this.billingClient.isReady();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
