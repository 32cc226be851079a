/*
 * Reads the shop items auto-claim delay from remote configuration, falling back to 10000.
 */
package app.ui

import com.sellerex.id.SupercellId

internal object AutoClaimDelayProvider : () -> Long {
    override fun invoke(): Long = SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigKey.SHOP_ITEMS_AUTO_CLAIM_DELAY)
            ?: 10000L
}
