/*
 * Handles the billing client's reply to a product-details query. On success, each ProductDetails
 * becomes a ProductInfo, is stored under its product id in both manager maps, and is added to a
 * local list. On failure, no product is processed and the response code and debug message go into
 * manager.errorMessage. In either case the local list, which stays empty on failure, is then
 * appended to manager.availableProducts.
 */
package products;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.sellerex.titan.PurchaseManager;
import com.sellerex.titan.PurchaseManagerGoogle;
import com.sellerex.titan.SentryTitan;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds product infos from the store's product details and stores them on the manager, like
 * SkuDetailsResponseListener does for SKU details; failures are reported to Sentry for about 1% of
 * calls.
 */
public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    public final PurchaseManagerGoogle manager;

    public ProductDetailsCallback(PurchaseManagerGoogle manager) {
        this.manager = manager;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetailsList) {
        List<PurchaseManager.ProductInfo> products = new ArrayList<>();
        // Response code 0 is the billing client's OK code. Any other code takes the error branch.
        if (result.getResponseCode() == 0) {
            for (ProductDetails details : productDetailsList) {
                // A product with no one-time offer, such as a subscription, returns null here. Its
                // price and currency code then stay null in the ProductInfo.
                ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
                PurchaseManager.ProductInfo info = new PurchaseManager.ProductInfo(
                        details.getDescription(), details.getName(), details.getProductId(), details.getProductType(),
                        details.getTitle(), offer != null ? offer.getFormattedPrice() : null,
                        offer != null ? offer.getPriceCurrencyCode() : null);
                // A product id that appears twice replaces its earlier entry in both maps, but
                // each appearance is still added to the list.
                manager.productInfoMap.put(details.getProductId(), info);
                manager.productDetailsMap.put(details.getProductId(), details);
                products.add(info);
            }
        } else {
            manager.errorMessage = "Google BillingClient queryProductDetailsAsync failed with responseCode:"
                    + result.getResponseCode() + " message:" + result.getDebugMessage();
            // nextInt(100) returns a value from 0 to 99, and only 0 passes, so about 1 call in 100
            // sends the warning.
            if (SentryTitan.random.nextInt(100) <= 0) {
                SentryTitan.captureWarning(manager.errorMessage);
            }
        }
        // This step runs after both branches, so a failed query still takes the lock but adds
        // nothing.
        synchronized (manager.availableProducts) {
            manager.availableProducts.addAll(products);
        }
    }
}
