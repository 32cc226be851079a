/*
 * Filters one ShopData snapshot to the configured game, pushes the resulting products, donations
 * and claims through setShopItems, then updates the donation badge. Only the left side of
 * shopItems is read; null data or any other side gives empty lists and a count of 0.
 */
package app.ui

import app.friends3.SetReceivedDonationsAction
import app.friends3.ShopData
import app.friends3.NotificationBadge
import app.friends4.ClaimInProgressStatus
import app.friends4.DonationReceivedStatus
import com.sellerex.id.IdConfiguration
import com.sellerex.id.IdShopClaimInProgress
import com.sellerex.id.IdShopDonation
import com.sellerex.id.IdShopProduct
import com.sellerex.id.SupercellId

/**
 * Publishes the shop products, received donations and claims in progress of the configured game
 * to [SupercellId], and stores the number of received donations.
 *
 * @property stateHolder The state store that receives the received donations count.
 */
internal class ShopItemsUpdater(
    private val stateHolder: NotificationBadge,
    private val configuration: IdConfiguration
) : Function1<ShopData?, Unit> {
    override fun invoke(data: ShopData?) {
        val gameId = configuration.game

        // Process inventory items
        val products = data?.shopItems?.left?.inventory?.asSequence()
            ?.filter { gameId in it.applications }
            ?.groupBy { it.productId }?.entries?.map { (productId, items) ->
                val quantity = items.size
                IdShopProduct(productId, quantity)
            } ?: emptyList()

        // Process received donations
        val donations = data?.shopItems?.left?.donationsReceived?.asSequence()
            ?.filter { gameId in it.applications }
            ?.mapNotNull { item ->
                val status = item.status as? DonationReceivedStatus
                status?.let {
                    IdShopDonation(
                        item.id,
                        item.productId,
                        it.fromAccountId.value,
                        it.name,
                        it.image
                    )
                }
            }
            ?.toList() ?: emptyList()

        // Process claims in progress
        val claims = data?.shopItems?.left?.claimsInProgress?.asSequence()
            ?.filter { gameId in it.applications }
            ?.mapNotNull { item ->
                val status = item.status as? ClaimInProgressStatus
                status?.let { IdShopClaimInProgress(item.id, item.productId, it.claimToken) }
            }
            ?.toList() ?: emptyList()

        SupercellId.setShopItems(products, donations, claims)
        // The count is the raw size of donationsReceived, taken before the game and status
        // filters. It can therefore exceed the number of donations published above.
        stateHolder.dispatch(SetReceivedDonationsAction(data?.shopItems?.left?.donationsReceived?.size ?: 0))
    }
}
