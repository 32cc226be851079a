package app.bridge;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.sellerex.titan.PurchaseManagerGoogle;

/**
 * Stores the billing setup result on the manager and queries purchases.
 */
public final class PurchaseResultForwarder implements BillingClientStateListener {
    private final PurchaseManagerGoogle manager;

    public PurchaseResultForwarder(PurchaseManagerGoogle manager) {
        this.manager = manager;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult code) {
        int responseCode = code.getResponseCode();
        PurchaseManagerGoogle purchaseManager = this.manager;
        // The result is stored whatever its response code, and both fields are set before
        // queryPurchases runs.
        purchaseManager.setupFinished = true;
        purchaseManager.billingSetupResult = code;
        purchaseManager.queryPurchases();
    }

    /**
     * The stored setup result stays as it was.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}
