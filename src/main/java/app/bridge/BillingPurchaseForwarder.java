/*
 * Lets purchase-query responses reuse the handler written for purchase updates. Each response's
 * billing result and purchase list go unchanged to onPurchasesUpdated on the wrapped listener.
 */
package app.bridge;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Forwards a billing result and purchase list to the wrapped handler.
 */
public final class BillingPurchaseForwarder implements PurchasesResponseListener {
    private final PurchasesUpdatedListener listener;

    /**
     * The listener is kept for the life of this object and is called once per query response.
     */
    public BillingPurchaseForwarder(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        listener.onPurchasesUpdated(result, purchases);
    }
}
