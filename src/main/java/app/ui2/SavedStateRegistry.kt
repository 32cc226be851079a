package app.ui2

import android.annotation.SuppressLint
import android.os.Bundle
import i.MapEntry
import i.SafeIterableMap

@SuppressLint("RestrictedApi")
class SavedStateRegistry {
    var restoreEnabled: Boolean = false

    var savedState: Bundle? = null
    val providers = SafeIterableMap<String, SuccessLambda>()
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
    fun registerSavedStateProvider(key: String, provider: SuccessLambda) {

        val entry = providers.get(key)
        val previous: SuccessLambda?
        if (entry != null) {
            previous = entry.value
        } else {
            // append the provider as a new last entry
            val newEntry = MapEntry<String, SuccessLambda>(key, provider)
            // size and the start/end links are updated by hand and must stay in step.
            providers.size++
            val end = providers.end
            if (end == null) {
                providers.start = newEntry
                providers.end = newEntry
            } else {
                end.next = newEntry
                newEntry.previous = end
                providers.end = newEntry
            }
            previous = null
        }
        require(previous == null) {
            ("SavedStateProvider with the given key is already registered")
        }
    }

}
