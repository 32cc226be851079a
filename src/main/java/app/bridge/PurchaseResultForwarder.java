package app.bridge;

import com.android.billingclient.api.BillingResult;
import com.sellerex.titan.PurchaseManagerGoogle;

/**
 * Stores the billing setup result on the manager and queries purchases.
 */
public final class PurchaseResultForwarder {
    private final PurchaseManagerGoogle manager;

    public PurchaseResultForwarder(PurchaseManagerGoogle manager) {
        this.manager = manager;
    }

    public final void forward(BillingResult code) {
        int responseCode = code.a;
        PurchaseManagerGoogle purchaseManager = this.manager;
        // The result is stored whatever its response code, and both fields are set before
        // queryPurchases runs.
        purchaseManager.ready = true;
        purchaseManager.billingResult = code;
        purchaseManager.queryPurchases();
    }
}
