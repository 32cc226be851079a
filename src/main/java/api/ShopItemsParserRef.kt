package api

import org.json.JSONArray
import app.friends4.ShopItem
import app.friends4.ShopItems

/**
 * Parses the array via ShopItem.defaultConverter into a ShopItems wrapper.
 */
internal class ShopItemsParserRef(private val e: ShopItemsParser) : Function1<JSONArray, Any> {
    override fun invoke(p0: JSONArray): ShopItems = ShopItems(
        ShopItem.defaultConverter.parseArray(p0)
    )
}
