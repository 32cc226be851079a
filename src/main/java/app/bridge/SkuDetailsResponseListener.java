/*
 * Answers a SKU details query. On success each product is stored by SKU in both of the manager's
 * maps and appended to availableProducts. On failure an error message is stored on the manager,
 * and a warning is sent to Sentry for some of the calls.
 */
package app.bridge;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.sellerex.titan.PurchaseManager;
import com.sellerex.titan.PurchaseManagerGoogle;
import com.sellerex.titan.SentryTitan;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds product infos from SKU details and stores them on the manager;
 * failures are reported to Sentry for about 1% of calls.
 */
public final class SkuDetailsResponseListener implements com.android.billingclient.api.SkuDetailsResponseListener {
    private final PurchaseManagerGoogle manager;

    public SkuDetailsResponseListener(PurchaseManagerGoogle manager) {
        this.manager = manager;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List skuDetailsList) {
        List products = new ArrayList();
        // Response code 0 is success. Any other code leaves the products list empty.
        if (result.getResponseCode() == 0) {
            for (SkuDetails details : (List<SkuDetails>) skuDetailsList) {
                // The title is cut before its last "(", so "Gems (Game)" gives "Gems ".
                String shortDescription = details.getTitle()
                        .substring(0, details.getTitle().lastIndexOf("("));
                PurchaseManager.ProductInfo info = new PurchaseManager.ProductInfo(
                        details.getDescription(), shortDescription, details.getSku(), details.getType(),
                        details.getTitle(), details.getPrice(), details.getPriceCurrencyCode());
                // A duplicate SKU replaces the earlier entries in both maps.
                this.manager.productInfoMap.put(details.getSku(), info);
                this.manager.skuDetailsMap.put(details.getSku(), details);
                products.add(info);
            }
        } else {
            this.manager.errorMessage = "Google BillingClient querySkuDetailsAsync failed with responseCode:"
                    + result.getResponseCode() + " message:" + result.getDebugMessage();
            // nextInt(100) is 0 to 99, so only 0 passes. That is about 1 call in 100.
            if (SentryTitan.random.nextInt(100) <= 0) {
                SentryTitan.captureWarning(this.manager.errorMessage);
            }
        }

        // Locks on the list itself, so other code that locks on availableProducts sees the
        // additions as one step. On failure an empty list is added.
        synchronized(this.manager.availableProducts) {
            this.manager.availableProducts.addAll(products);
        }

        this.manager.availableProducts.toString();
    }
}
