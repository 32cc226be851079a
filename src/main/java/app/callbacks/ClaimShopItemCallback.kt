/*
 * Reports a shop-item claim to the delegate as successful (null error), but only if the current
 * account token still equals the captured one.
 */
package app.callbacks

import com.sellerex.id.SupercellId

internal class ClaimShopItemCallback(
    private val expectedScidToken: String?,
    private val itemId: String
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        val currentToken = SupercellId.sharedServices.account?.scidToken
        if (expectedScidToken == currentToken) {
            SupercellId.delegate?.completeClaimShopItemResult(itemId, null)
        }
    }
}
