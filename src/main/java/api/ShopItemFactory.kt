/*
 * Turns a JSON object into a ShopItem; FACTORY is one shared, reusable instance.
 */
package api

import app.friends4.ShopItem
import org.json.JSONObject

class ShopItemFactory : (JSONObject) -> ShopItem {
    override fun invoke(json: JSONObject): ShopItem = ShopItem(json)

    companion object {
        val FACTORY = ShopItemFactory()
    }
}
