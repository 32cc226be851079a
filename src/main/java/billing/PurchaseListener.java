package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.sellerex.titan.PurchaseManager;
import com.sellerex.titan.PurchaseManagerGoogle;

import java.util.List;

/**
 * Receives the store's purchases, both from purchase flows and from the owned-purchases query, and
 * keeps every completed one on the manager until the game consumes it. Pending purchases are not
 * kept.
 */
public final class PurchaseListener implements PurchasesUpdatedListener {
    public final PurchaseManagerGoogle manager;

    public PurchaseListener(PurchaseManagerGoogle manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            for (String productId : purchase.getProducts()) {
                if (!isKept(productId, purchase.getPurchaseToken())) {
                    manager.purchases.add(new PurchaseManager.PurchaseInfo(productId, purchase.getPurchaseToken()));
                }
            }
        }
    }

    /**
     * The owned-purchases query runs on every resume and returns purchases already kept.
     */
    private boolean isKept(String productId, String purchaseToken) {
        for (PurchaseManager.PurchaseInfo info : manager.purchases) {
            if (info.productId.equals(productId) && purchaseToken.equals(info.purchaseToken)) {
                return true;
            }
        }
        return false;
    }
}
