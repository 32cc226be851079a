/*
 * Sends the shop item requests (accept, reject and season pass donation) through BaseApi.send with
 * the session token. Each call passes the response deferred through t0_2.B with a data adapter and
 * then one or two mapping objects, and returns what that chain yields.
 */
package api

import androidx.core.widget.t0_2
import app.friends4.ShopItem
import com.sellerex.id.model.AccountId

/**
 * Paths are resolved under url plus "/v2"; a null or empty token selects NoTokenBearer,
 * otherwise a SessionToken.
 */
class ShopApi(url: String, token: String?) : BaseApi((url + '/' + "v2"),
    if (token.isNullOrEmpty()) NoTokenBearer else SessionToken(token)
) {

    /**
     * Sends only the item id; ItemExtractor2.ITEM_EXTRACTOR and then JsonModelFactory map the
     * data.
     */
    fun acceptItem(shopItem: ShopItem) =
        t0_2.B(
            t0_2.B(
                t0_2.B(send("items.accept", mapOf("itemId" to shopItem.id)), ResponseDataAdapter(this)),
                ItemExtractor2.ITEM_EXTRACTOR
            ),
            JsonModelFactory
        )

    fun rejectItems(shopItem: ShopItem) =
        t0_2.B(t0_2.B(send("items.reject", mapOf("itemId" to shopItem.id)), RejectDataAdapter(this)),
            RejectResultHandler)

    /**
     * item goes in as application and may be null; the item type is always SEASON_PASS and
     * userScid's value names the recipient.
     */
    fun applySeasonPass(item: String?, userScid: AccountId) =
        t0_2.B(
            t0_2.B(
                t0_2.B(
                    send(
                        "items.donate", mapOf("application" to item, "itemType" to "SEASON_PASS", "scid" to userScid.value)
                    ), ResponseDataAdapter(this)
                ), ItemExtractor
            ),
            JsonModelFactory
        )
}
