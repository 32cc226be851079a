/*
 * Builds one ShopItem from each JSONObject it is given.
 */
package api

import app.friends4.ShopItem
import org.json.JSONObject

internal object JsonModelFactory : Function1<JSONObject, ShopItem> {
    override fun invoke(it: JSONObject) = ShopItem(it)
}
