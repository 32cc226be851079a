/*
 * Reads and writes per-item strings in persistent storage under keys of the form SCID_ITEM_<app
 * id>_<item id>_<key>. For example, app 7, item abc and key seen give SCID_ITEM_7_abc_seen.
 */
package app.ui

import android.content.Context
import com.sellerex.id.model.IdApp

internal class ItemStorage(
        private val context: Context,
        app: IdApp,
        private val itemId: String?
) {

    private val keyPrefix = "SCID_ITEM_${app.id}_$itemId"

    fun loadValue(key: String?): String? {
        // Without an item id, loads return null and saves do nothing.
        itemId ?: return null
        val storage = PersistentStorageWrapper.FACTORY.getOrCreate(context).storage ?: return null
        return storage.getString("${keyPrefix}_$key")
    }

    fun saveValue(key: String?, value: String?) {
        itemId ?: return
        PersistentStorageWrapper.FACTORY.getOrCreate(context).put("${keyPrefix}_$key", value)
    }
}
