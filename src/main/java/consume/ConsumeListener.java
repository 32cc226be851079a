package consume;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * The consume result is not used: the purchase already left the manager's list when the game
 * consumed it.
 */
public final class ConsumeListener implements ConsumeResponseListener {
    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
    }
}
