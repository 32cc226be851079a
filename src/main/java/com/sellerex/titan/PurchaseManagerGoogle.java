package com.sellerex.titan;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import androidx.appcompat.widget.d5_2;
import androidx.fragment.app.c0_2;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d0_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.h0_2;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.l0_2;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.p0_2;
import com.android.billingclient.api.q0_2;
import com.android.billingclient.api.r0_2;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.s0_2;
import com.android.billingclient.api.t0_2;
import com.android.billingclient.api.t_2;
import com.android.billingclient.api.u0_2;
import com.android.billingclient.api.u_2;
import com.android.billingclient.api.v0_2;
import com.android.billingclient.api.x_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;

import billing.PurchaseListener;

import app.bridge.BillingPurchaseForwarder;
import app.bridge.PurchaseResultForwarder;
import app.bridge.SkuDetailsResultForwarder;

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

import color.ProductParamsBuilder;

/**
 * Google Play billing implementation of PurchaseManager. Product lookups prefer ProductDetails and
 * fall back to SkuDetails. Every operation except the connection itself is gated on
 * billingSetupResult having code 0.
 */
public class PurchaseManagerGoogle extends PurchaseManager {
    public final BillingClientImpl billingClient;
    public final HashMap productInfoMap;
    public final HashMap productDetailsMap;
    public final HashMap skuDetailsMap;
    public final PurchaseListener purchaseListener;

    public String pendingProductId;
    public boolean setupFinished;
    public boolean resumed;
    public String accountId;

    public BillingResult billingSetupResult;

    /**
     * The context comes from GameApp.getInstance(), not from the parameters, so that instance must
     * exist before construction. Any throwable raised here, including the
     * IllegalArgumentException, is passed on unchanged by rethrowUnchecked.
     */
    public PurchaseManagerGoogle(GameApp activity, String str) {
        this.purchaseListener = new PurchaseListener(this);
        try {
            GameApp instance = GameApp.getInstance();
            if (instance == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            this.billingClient = new BillingClientImpl(true, instance, this.purchaseListener);
            this.productInfoMap = new HashMap();
            this.productDetailsMap = new HashMap();
            this.skuDetailsMap = new HashMap();
            this.pendingProductId = "";
            this.setupFinished = false;
            this.resumed = false;
            this.accountId = "";
            // Until something replaces billingSetupResult, it holds code 3. Because that is not 0,
            // isAvailable, purchaseProduct, consumePurchase, queryProducts and queryPurchases all
            // treat billing as unavailable.
            BillingResult disconnectedResult = new BillingResult();
            disconnectedResult.a = 3;
            disconnectedResult.b = "onBillingServiceDisconnected";
            this.billingSetupResult = disconnectedResult;
            PurchaseResultForwarder purchaseResultForwarder = new PurchaseResultForwarder(this);
            // Connect to the Play billing service
            if (this.billingClient.a()) {
                zzb.zzn("BillingClient", "Service connection is valid. No need to re-initialize.");
                purchaseResultForwarder.a(l0_2.h);
                return;
            }
            // The log messages below show that state 1 means connecting and state 3 means closed.
            // Any other value starts a fresh connection attempt.
            int state = this.billingClient.a;
            if (state == 1) {
                zzb.zzo("BillingClient", "Client is already in the process of connecting to billing service.");
                purchaseResultForwarder.a(l0_2.c);
                return;
            } else if (state == 3) {
                zzb.zzo("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                purchaseResultForwarder.a(l0_2.i);
                return;
            } else {
                // The state is set to connecting before the receiver is registered and the service
                // is bound, so a repeated call during setup takes the state-1 branch instead.
                this.billingClient.a = 1;
                r0_2 broadcastManager = this.billingClient.d;
                broadcastManager.getClass();
                IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                q0_2 receiverState = broadcastManager.b;
                // This flag keeps the broadcast receiver from being registered twice across
                // repeated setup attempts.
                if (!receiverState.b) {
                    q0_2 receiver = receiverState.c.b;
                    broadcastManager.a.registerReceiver(receiver, intentFilter);
                    receiverState.b = true;
                }
                zzb.zzn("BillingClient", "Starting in-app billing setup.");
                // The connection object wraps the forwarder. When the bind succeeds, the setup
                // result is delivered later through it, not by this constructor.
                this.billingClient.g = new h0_2(this.billingClient, purchaseResultForwarder);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> queryIntentServices = this.billingClient.e.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    // Only the first resolved service is considered. It must belong to
                    // com.android.vending and have a class name, or setup falls through to the
                    // unavailable path.
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && serviceName != null) {
                            ComponentName componentName = new ComponentName(packageName, serviceName);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", this.billingClient.b);
                            // Flag 1 is Context.BIND_AUTO_CREATE. A successful bind returns here,
                            // and every failure continues below.
                            if (this.billingClient.e.bindService(intent2, this.billingClient.g, 1)) {
                                zzb.zzn("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            zzb.zzo("BillingClient", "Connection to Billing service is blocked.");
                        } else {
                            zzb.zzo("BillingClient", "The device doesn't have valid Play Store.");
                        }
                    }
                }
                // All failure paths meet here. The state goes back to 0 so a later attempt is not
                // mistaken for one still connecting, and the forwarder receives the unavailable
                // result.
                this.billingClient.a = 0;
                zzb.zzn("BillingClient", "Billing service unavailable on device.");
                purchaseResultForwarder.a(l0_2.b);
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final boolean isAvailable() {
        BillingResult billingResult = this.billingSetupResult;
        return billingResult.a == 0;
    }

    @Override
    public final void purchaseProduct(String productId) {
        BillingResult billingResult = this.billingSetupResult;
        if (billingResult.a == 0) {
            ProductDetails productDetails = (ProductDetails) this.productDetailsMap.get(productId);
            if (productDetails != null) {
                // pendingProductId and purchaseFlowCount are updated before the flow is launched.
                // The counter is changed only while holding the lock on this.
                this.pendingProductId = productDetails.c;
                synchronized (this) {
                    this.purchaseFlowCount++;
                }
                c_2 flowParamsBuilder = new c_2();
                d_2 detailsParamsBuilder = new d_2();
                detailsParamsBuilder.a = productDetails;
                // The offer token is copied only when productDetails.a() is non-null. Otherwise b
                // stays unset for the required-field check below.
                if (productDetails.a() != null) {
                    productDetails.a().getClass();
                    detailsParamsBuilder.b = productDetails.a().c;
                }
                zzm.zzc(detailsParamsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                zzm.zzc(detailsParamsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
                List paramsList = Collections.singletonList(new e_2(detailsParamsBuilder));
                flowParamsBuilder.b = new ArrayList(paramsList);
                String currentAccountId = this.accountId;
                // The account id is attached only when it is non-null and non-empty. The empty
                // string set in the constructor therefore means no account.
                if (currentAccountId != null && !currentAccountId.isEmpty()) {
                    flowParamsBuilder.a = this.accountId;
                }
                BillingResult launchResult = this.billingClient.b(GameApp.getInstance(), flowParamsBuilder.a());
                if (launchResult.a != 0) {
                    PurchaseManager$BillingProductFailed failed = new PurchaseManager$BillingProductFailed();
                    failed.productId = productDetails.c;
                    failed.errorCode = launchResult.a;
                    return;
                }
                return;
            }
            SkuDetails skuDetails = (SkuDetails) this.skuDetailsMap.get(productId);
            if (skuDetails == null) {
                return;
            }
            launchBillingFlow(skuDetails);
        }
    }

    @Override
    public final void consumePurchase(String productId) {
        for (int i = 0; i < this.purchases.size(); i++) {
            PurchaseManager$PurchaseInfo purchaseInfo = (PurchaseManager$PurchaseInfo) this.purchases.get(i);
            if (productId.equals(purchaseInfo.productId)) {
                this.purchases.remove(i);
                BillingResult billingResult = this.billingSetupResult;
                if (billingResult.a == 0) {
                    String purchaseToken = purchaseInfo.purchaseToken;
                    if (purchaseToken != null) {
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;
                        ConsumeListener consumeListener = new ConsumeListener();
                        BillingClientImpl billingClient = this.billingClient;
                        if (!billingClient.a()) {
                            BillingResult disconnectedResult = l0_2.i;
                            int disconnectedCode = disconnectedResult.a;
                            return;
                        } else if (billingClient.g(new u0_2(billingClient, consumeParams, consumeListener), 30000, new v0_2(consumeParams, consumeListener), billingClient.d()) != null) {
                            return;
                        } else {
                            BillingResult failedResult = billingClient.f();
                            int failedCode = failedResult.a;
                            return;
                        }
                    }
                    // This is reached only when billing is available and the matching purchase has
                    // no token.
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                return;
            }
        }
    }

    @Override
    public final void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public void doSignInAfterGoogleLogin() {
    }

    @Override
    public final void queryProducts() {
        List skuList;
        String skuType;
        BillingResult billingResult = this.billingSetupResult;
        if (billingResult.a == 0) {
            BillingClientImpl billingClient = this.billingClient;
            // The feature result is l0_2.i when disconnected, l0_2.h when flag p is set, and
            // l0_2.n otherwise. Only code 0 takes the ProductDetails path.
            BillingResult featureResult = !billingClient.a() ? l0_2.i : billingClient.p ? l0_2.h : l0_2.n;
            PurchaseManager$ProductType inAppType = PurchaseManager$ProductType.IN_APP;
            Map productMap = this.products;
            // Product details are supported: query in-app and subscription products
            if (featureResult.a == 0) {
                Collection values = productMap.values();
                Integer.toString(values.size());
                List productTypes = Arrays.asList(inAppType, PurchaseManager$ProductType.SUBSCRIPTION);
                ArrayList productList = new ArrayList(values.size());
                Iterator productIterator = values.iterator();
                while (productIterator.hasNext()) {
                    PurchaseManager$Product product = (PurchaseManager$Product) productIterator.next();
                    // Only IN_APP and SUBSCRIPTION products are queried. A null id or a null
                    // billing type throws IllegalArgumentException.
                    if (productTypes.contains(product.type)) {
                        ProductParamsBuilder productParamsBuilder = new ProductParamsBuilder(0);
                        String productId = product.id;
                        productParamsBuilder.productId = productId;
                        String productType = product.type.billingType;
                        productParamsBuilder.productType = productType;
                        if (productId == null) {
                            throw new IllegalArgumentException("Product id must be provided.");
                        }
                        if (productType != null) {
                            productList.add(new u_2(productParamsBuilder));
                        } else {
                            throw new IllegalArgumentException("Product type must be provided.");
                        }
                    }
                }
                t_2 queryParamsBuilder = new t_2();
                // An empty list leaves the builder's list unset instead of throwing.
                if (!productList.isEmpty()) {
                    if (!productList.isEmpty()) {
                        Iterator paramsIterator = productList.iterator();
                        boolean hasInApp = false;
                        boolean hasSubs = false;
                        while (paramsIterator.hasNext()) {
                            u_2 queryProduct = (u_2) paramsIterator.next();
                            hasInApp |= queryProduct.b.equals("inapp");
                            hasSubs |= queryProduct.b.equals("subs");
                        }
                        // A list containing both "inapp" and "subs" entries throws
                        // IllegalArgumentException, so one query must cover a single billing type.
                        if (!hasInApp || !hasSubs) {
                            queryParamsBuilder.a = zzu.zzk(productList);
                        } else {
                            throw new IllegalArgumentException("All products should be of the same product type.");
                        }
                    } else {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }
                }
                c0_2 queryParams = new c0_2(queryParamsBuilder);
                ProductDetailsCallback productDetailsCallback = new ProductDetailsCallback(this);
                if (!billingClient.a()) {
                    productDetailsCallback.b(l0_2.i, new ArrayList());
                    return;
                } else if (!billingClient.p) {
                    zzb.zzo("BillingClient", "Querying product details is not supported.");
                    productDetailsCallback.b(l0_2.n, new ArrayList());
                    return;
                } else if (billingClient.g(new t0_2(billingClient, queryParams, productDetailsCallback), 30000, new d5_2(productDetailsCallback, 1), billingClient.d()) == null) {
                    productDetailsCallback.b(billingClient.f(), new ArrayList());
                    return;
                } else {
                    return;
                }
            }
            // Otherwise fall back to SKU details for in-app products
            Collection inAppValues = productMap.values();
            Integer.toString(inAppValues.size());
            List singletonList = Collections.singletonList(inAppType);
            ArrayList productIds = new ArrayList();
            Iterator inAppIterator = inAppValues.iterator();
            while (inAppIterator.hasNext()) {
                PurchaseManager$Product inAppProduct = (PurchaseManager$Product) inAppIterator.next();
                if (singletonList.contains(inAppProduct.type)) {
                    productIds.add(inAppProduct.id);
                }
            }
            // With no in-app products, skuType stays null and the next check throws
            // IllegalArgumentException.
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
            SkuDetailsResultForwarder skuDetailsForwarder = new SkuDetailsResultForwarder(this);
            if (!billingClient.a()) {
                skuDetailsForwarder.a(l0_2.i, null);
                return;
            } else if (TextUtils.isEmpty(skuType)) {
                zzb.zzo("BillingClient", "Please fix the input params. SKU type can't be empty.");
                skuDetailsForwarder.a(l0_2.d, null);
                return;
            } else {
                ArrayList skuParamsList = new ArrayList();
                Iterator skuIterator = skuList.iterator();
                while (skuIterator.hasNext()) {
                    String sku = (String) skuIterator.next();
                    // An empty id throws before any request is scheduled.
                    if (!TextUtils.isEmpty(sku)) {
                        skuParamsList.add(new p0_2(sku));
                    } else {
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                }
                if (billingClient.g(new s0_2(billingClient, skuType, skuParamsList, skuDetailsForwarder), 30000, new x_2(skuDetailsForwarder), billingClient.d()) == null) {
                    skuDetailsForwarder.a(billingClient.f(), null);
                    return;
                }
                return;
            }
        } else {
            // Setup result codes 2 and -3 map to errorCode -101, and every other non-zero code
            // maps to -100.
            this.availableProducts.clear();
            this.errorMessage = "No Billing service available";
            int responseCode = billingResult.a;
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
        // Clearing resumed makes queryPurchases a no-op while paused.
        this.resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resumed flag is set before queryPurchases because that method checks it. Owned
        // purchases are queried again on every resume.
        this.resumed = true;
        queryPurchases();
    }

    /**
     * This is the SkuDetails counterpart of the ProductDetails flow in purchaseProduct. It updates
     * the same pending id and flow counter.
     */
    public final void launchBillingFlow(SkuDetails skuDetails) {
        this.pendingProductId = skuDetails.a();
        synchronized (this) {
            this.purchaseFlowCount++;
        }
        c_2 flowParamsBuilder = new c_2();
        ArrayList skuDetailsList = new ArrayList();
        skuDetailsList.add(skuDetails);
        flowParamsBuilder.c = skuDetailsList;
        String currentAccountId = this.accountId;
        if (currentAccountId != null && !currentAccountId.isEmpty()) {
            flowParamsBuilder.a = this.accountId;
        }
        BillingResult launchResult = this.billingClient.b(GameApp.getInstance(), flowParamsBuilder.a());
        if (launchResult.a != 0) {
            PurchaseManager$BillingProductFailed failed = new PurchaseManager$BillingProductFailed();
            failed.productId = skuDetails.a();
            failed.errorCode = launchResult.a;
        }
    }

    public final void queryPurchases() {
        // All three conditions must hold. Only "inapp" purchases are queried, and the results go
        // through purchaseListener.
        if (this.setupFinished && this.resumed && this.billingSetupResult.a == 0) {
            PurchaseListener purchaseListener = this.purchaseListener;
            purchaseListener.getClass();
            BillingPurchaseForwarder billingPurchaseForwarder = new BillingPurchaseForwarder(purchaseListener);
            BillingClientImpl billingClient = this.billingClient;
            billingClient.getClass();
            if (!billingClient.a()) {
                billingPurchaseForwarder.a(l0_2.i, zzu.zzl());
            } else if (TextUtils.isEmpty("inapp")) {
                zzb.zzo("BillingClient", "Please provide a valid product type.");
                billingPurchaseForwarder.a(l0_2.e, zzu.zzl());
            } else if (billingClient.g(new d0_2(billingClient, "inapp", billingPurchaseForwarder), 30000, new a0_2(billingPurchaseForwarder), billingClient.d()) == null) {
                billingPurchaseForwarder.a(billingClient.f(), zzu.zzl());
            }
        }
    }

    @Override
    public PurchaseManager$ProductInfo getProductDetailsImplementation(String productId) {
        // An unknown id returns null.
        PurchaseManager$ProductInfo productInfo = (PurchaseManager$ProductInfo) this.productInfoMap.get(productId);
        Objects.toString(productInfo);
        return productInfo;
    }

    /**
     * This reflects the live connection state. isAvailable instead reflects the stored setup
     * result.
     */
    public boolean isBillingAvailable() {
        return this.billingClient.a();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
