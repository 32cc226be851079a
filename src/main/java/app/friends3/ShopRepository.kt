/*
 * Holds shop state and issues shop calls. Item reads go through a soft cache and are refetched
 * only when no items are loaded or the last fetch is older than cacheTimeout. Each action method
 * first dispatches an in-progress action, then starts a shopApi call, hands the task and its
 * handlers to t0_2.u, and returns the task.
 */
package app.friends3

import androidx.core.widget.t0_2
import api.ItemsFetchLambda
import api.ResultSink
import app.friends4.ShopItem
import app.friends4.ShopItems
import app.ui.SoftCache
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import coroutines.AsyncCoroutine
import kotlinx.coroutines.Deferred
import java.util.WeakHashMap

class ShopRepository : ObservableValue<ShopData>() {
    /**
     * In milliseconds; compared against lastFetchTime in refreshItemsIfStale.
     */
    var cacheTimeout = 10_000L
    var lastFetchTime: Long = 0

    /**
     * Keys are weak, so this map does not keep a registered callback alive. Lock on the map, as
     * NotifyShopItemListeners does.
     */
    val shopItemChangedListeners = WeakHashMap<DialogCallback, Int>()

    /**
     * Caches the shop items.
     */
    internal val getItemsCache: SoftCache<ShopItems> = SoftCache(ItemsFetchLambda(1, this) as (String) -> Deferred<ShopItems>)

    fun refreshItemsIfStale() {
        val currentItems = this.value?.shopItems?.left
        // E.g. with a timeout of 10000 and lastFetchTime 1000, the items are stale at time 12000
        // but not at 10500.
        val isStale = (System.currentTimeMillis() - cacheTimeout) > lastFetchTime

        if (currentItems != null && !isStale) {
            b2_2.a(currentItems)
        } else {
            getItemsCache.getOrFetch("")
        }
    }

    fun acceptDonation(shopItem: ShopItem): AsyncCoroutine<*> {
        dispatch(DonationReceivedInProgressAction(shopItem))
        val task = SupercellId.sharedServices.shopApi.acceptItem(shopItem)
        t0_2.u(task, ProfileUpdateHandler(this), ProfileSaveErrorHandler(this, shopItem), null)
        return task
    }

    fun donate(shopItemId: String, scid: AccountId): AsyncCoroutine<*> {
        dispatch(DonateAction(shopItemId, scid))
        val task = SupercellId.sharedServices.shopApi.applySeasonPass(shopItemId, scid)
        t0_2.u(task, ResultSink(this, 1), IgnoreError, SelectSeasonPass(this, shopItemId, scid))
        return task
    }

    /**
     * Same steps as acceptDonation; only the error handler differs.
     */
    fun buyItem(shopItem: ShopItem): AsyncCoroutine<*> {
        dispatch(DonationReceivedInProgressAction(shopItem))
        val task = SupercellId.sharedServices.shopApi.acceptItem(shopItem)
        t0_2.u(task, ProfileUpdateHandler(this), ProfileErrorHandler(this, shopItem), null)
        return task
    }

    fun declineDonation(shopItem: ShopItem): AsyncCoroutine<*> {
        dispatch(DonationReceivedInProgressAction(shopItem))
        val task = SupercellId.sharedServices.shopApi.rejectItems(shopItem)
        t0_2.u(task, ProfileLoadHandler(this, shopItem), ProfileSaveErrorHandler(this, shopItem), null)
        return task
    }
}
