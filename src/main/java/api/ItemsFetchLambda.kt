/*
 * The kind value picks one of two jobs. Kind 0 maps an exception onto the captured account id
 * list. Any other kind treats the target as the shop repository and starts a fresh "items.list"
 * request for it.
 */
package api

import androidx.core.widget.t0_2
import app.friends3.DropFailedState
import app.friends3.SetShopItemsCallback
import app.friends3.ShopRepository
import app.friends4.ShopItems
import app.ui.Right
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId

internal class ItemsFetchLambda(private val kind: Int, private val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val error = p as Exception
                val scids = target as List<AccountId>

                // Every id gets the same error wrapped in Right; an empty list gives an empty map,
                // and duplicate ids collapse into one key.
                return scids.associateWith { Right(error) }
            }
            else -> {
                val items = target as ShopRepository

                items.dispatch(DropFailedState)
                // The timestamp is taken before the request is sent, so it marks when this fetch
                // started.
                items.lastFetchTime = System.currentTimeMillis()

                val s = SupercellId.sharedServices.shopApi
                // The sent request is passed through t0_2.B three times, with ResponseMapper2 kind
                // 0, then ItemsExtractor.ITEMS, then the ShopItems parser.
                val result = t0_2.B(
                    t0_2.B(
                        t0_2.B(
                            s.send("items.list"),
                            ResponseMapper2(0, s)
                        ),
                        ItemsExtractor.ITEMS
                    ),
                    ShopItemsParserRef(ShopItems.Companion)
                )

                // On error, ScidsResultMapper kind 1 dispatches a normalized error to this
                // repository and clears its items cache.
                t0_2.u(result, SetShopItemsCallback(items), ScidsResultMapper(1, items), null)

                return result
            }
        }
    }
}
