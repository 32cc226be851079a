package app.bridge;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import billing.PurchasesUpdateHandler;

/**
 * Forwards a billing result and purchase list to the wrapped handler.
 */
public final class BillingPurchaseForwarder {
    private final PurchasesUpdateHandler listener;

    public BillingPurchaseForwarder(PurchasesUpdateHandler listener) {
        this.listener = listener;
    }

    /**
     * Passes both arguments through unchanged; no filtering or null check happens here.
     */
    public final void forward(BillingResult result, List purchases) {
        listener.onPurchasesUpdated(result, purchases);
    }
}
