/*
 * Parses a JSON array into ShopItem objects with the default converter and wraps them in
 * ShopItems.
 */
package api

import org.json.JSONArray
import app.friends4.ShopItem
import app.friends4.ShopItems

internal class ShopItemsParserRef(private val e: ShopItems.Companion) : Function1<JSONArray, Any> {
    override fun invoke(p0: JSONArray): ShopItems = ShopItems(
        ShopItem.defaultConverter.parseObjects(p0)
    )
}
