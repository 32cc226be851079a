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
public final class SkuDetailsResponseListener implements app.bridge.SkuDetailsResponseListener {
    private final PurchaseManagerGoogle manager;

    public SkuDetailsResponseListener(PurchaseManagerGoogle manager) {
        this.manager = manager;
    }

    public final void a(BillingResult result, ArrayList skuDetailsList) {
        List products = new ArrayList();
        // Products are built only when the response code is 0; any other code leaves the list
        // empty.
        if (result.a == 0) {
            for (SkuDetails details : (ArrayList<SkuDetails>) skuDetailsList) {
                // Keeps the title before its last "("; for example "100 Gems (Game)" gives "100
                // Gems " with the trailing space.
                String shortDescription = details.b.optString("title")
                        .substring(0, details.b.optString("title").lastIndexOf("("));
                PurchaseManager.ProductInfo info = new PurchaseManager.ProductInfo(
                        details.b.optString("description"), shortDescription, details.a(), details.b(),
                        details.b.optString("title"), details.b.optString("price"), details.b.optString("price_currency_code"));
                this.manager.productInfos.put(details.a(), info);
                this.manager.skuDetailsMap.put(details.a(), details);
                products.add(info);
            }
        } else {
            this.manager.lastError = "Google BillingClient querySkuDetailsAsync failed with responseCode:"
                    + result.a + " message:" + result.b;
            // nextInt(100) returns 0 to 99 and only 0 passes, so one failure in 100 is captured.
            if (SentryTitan.random.nextInt(100) <= 0) {
                SentryTitan.captureWarning(this.manager.lastError);
            }
        }

        // Appends under the products lock and keeps earlier entries. The two maps above are
        // written without this lock.
        synchronized(this.manager.products) {
            this.manager.products.addAll(products);
        }

        this.manager.products.toString();
    }
}
