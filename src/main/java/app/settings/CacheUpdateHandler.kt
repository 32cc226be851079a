/*
 * One callback class whose kind picks the action: kind 0 casts its argument to
 * SubscriptionsFragment and refreshes its subscription UI, and any other kind copies a map into
 * ProfileStore.profiles. The companion holds one shared instance for kind 0 and one for kind 1.
 */
package app.settings

import app.friends3.ProfileStore

class CacheUpdateHandler(private val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val result = p1 as SubscriptionsFragment
                result.updateSubscriptionsUi()
            }
            else -> {
                // Generic types are erased, so only the Map cast is checked at runtime and the key
                // and value types are not.
                @Suppress("UNCHECKED_CAST")
                val result = p1 as Map<Nothing, Nothing>
                ProfileStore.profiles.putAll(result)
            }
        }
    }

    companion object {
        @JvmField
        val ON_LOAD_INSTANCE = CacheUpdateHandler(0)

        @JvmField
        val CACHE_UPDATE_INSTANCE = CacheUpdateHandler(1)
    }
}
