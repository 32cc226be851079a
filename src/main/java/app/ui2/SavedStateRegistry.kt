package app.ui2

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.arch.core.internal.SafeIterableMap
import androidx.savedstate.SavedStateRegistry.SavedStateProvider

@SuppressLint("RestrictedApi")
class SavedStateRegistry {
    var restoreEnabled: Boolean = false

    var savedState: Bundle? = null
    val providers = SafeIterableMap<String, SavedStateProvider>()
    var restored: Boolean = false


    /**
     * Returns the bundle once and removes it, so a second call for the same key gets null. Throws
     * IllegalStateException until restored is true.
     */
    fun consumeRestoredStateForKey(key: String): Bundle? {

        // this method should not be called before restoring state
        check(this.restored) {
            "You can consumeRestoredStateForKey " +
                    "only after super.onCreate of corresponding component"
        }

        val result = savedState?.getBundle(key)
        savedState?.remove(key)
        // A null savedState also counts as empty here.
        if (savedState?.isEmpty != false) {
            savedState = null
        }
        return result
    }

    /**
     * Only a new key is appended as the last provider. A duplicate key throws
     * IllegalArgumentException and keeps the provider already registered.
     */
    fun registerSavedStateProvider(key: String, provider: SavedStateProvider) {

        // putIfAbsent appends a new key as the last entry, or returns the provider already there
        val previous: SavedStateProvider? = providers.putIfAbsent(key, provider)
        require(previous == null) {
            ("SavedStateProvider with the given key is already registered")
        }
    }

}
