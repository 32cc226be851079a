/*
 * Shop product with per-locale title and description maps, built either from a JSON object or from
 * the protobuf IdShopProduct.
 */
package app.friends4

import app.json.stringMap
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopProduct
import org.json.JSONObject

data class ShopProduct(
    val game: String,
    val titleMap: Map<String, String>,
    val descriptionMap: Map<String, String>,
    val imageUrl: String,
    val backgroundImageUrl: String,
    val logoImageUrl: String,
) {
    /**
     * JSONObject.getString throws JSONException when a key is missing or null; the two maps are
     * read by stringMap under the title and description keys.
     */
    constructor(jsonObject: JSONObject) : this(
        jsonObject.getString("application"),
        stringMap("title", jsonObject),
        stringMap("description", jsonObject),
        jsonObject.getString("imageURL"),
        jsonObject.getString("backgroundImageURL"),
        jsonObject.getString("logoImageURL"),
    )

    /**
     * Protobuf strings default to empty rather than null, so an empty application or image URL
     * throws NullPointerException here. The title and description maps are taken as they are and
     * may be empty.
     */
    constructor(product: IdShopProduct) : this(
        game = product.application.ifEmpty { throw NullPointerException() },
        titleMap = product.titleMap,
        descriptionMap = product.descriptionMap,
        imageUrl = product.imageUrl.ifEmpty { throw NullPointerException() },
        backgroundImageUrl = product.backgroundImageUrl.ifEmpty { throw NullPointerException() },
        logoImageUrl = product.logoImageUrl.ifEmpty { throw NullPointerException() }
    )

    override fun toString(): String {
        return buildString {
            append("IdShopProduct(")
            append("game=").append(game).append(" ")
            // Prefers the en entry, then the first value, then null; for example, a map holding
            // only fr text prints that fr text.
            append("title=").append(titleMap["en"] ?: titleMap.values.firstOrNull() as String?).append(", ")
            append("description=").append(descriptionMap["en"] ?: descriptionMap.values.firstOrNull() as String?)
            append(')')
        }
    }
}
