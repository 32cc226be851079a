/*
 * Holds prebuilt BillingResult constants, each pairing one response code with a debug message,
 * built once when the class loads so client-side checks can return them without calling the
 * billing service.
 */
package com.android.billingclient.api;

/**
 * The fixed billing results that the client reports without asking the billing service.
 */
public final class l0_2 {
    public static final BillingResult b = result(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    public static final BillingResult c = result(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "Client is already in the process of connecting to billing service.");
    public static final BillingResult d = result(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "SKU type can't be empty.");
    public static final BillingResult e = result(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "Product type can't be empty.");
    public static final BillingResult h = result(BillingClient.BillingResponseCode.OK, "");
    public static final BillingResult i = result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    public static final BillingResult n = result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.");

    /**
     * The private constructor stops instances from being made, since the class holds only
     * constants.
     */
    private l0_2() {
    }

    /**
     * Every constant goes through this helper, so the response code and debug message are the only
     * fields set. Each result is built once and then shared by every use.
     */
    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
