/*
 * Error path of the shop-item claim: if the account token is unchanged since creation, the
 * exception is normalized and its in-game key is sent to the delegate as the claim result for the
 * item.
 */
package app.callbacks

import app.parsing.ErrorMapper
import com.sellerex.id.SupercellId

internal class ClaimShopItemErrorCallback(
    private val expectedScidToken: String?,
    private val itemId: String
) : Function1<Exception, Unit> {
    override fun invoke(error: Exception) {
        val currentToken = SupercellId.sharedServices.account?.scidToken
        if (expectedScidToken == currentToken) {
            SupercellId.delegate?.let { delegate ->
                val normalized = ErrorMapper.toNormalizedError(error)
                delegate.completeClaimShopItemResult(itemId, normalized.ingameKey)
            }
        }
    }
}
