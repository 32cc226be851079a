/*
 * Runs one of two cleanup actions chosen by kind. Kind 0 drops the signal map cached under a
 * string key. Any other kind opens the self-help portal, then passes a value obtained from the
 * settings fragment to dismissWithoutAnimation when that value is not null.
 */
package app.callbacks

import app.settings.GeneralSettingsFragment
import androidx.recyclerview.widget.x_2
import com.sellerex.id.SupercellId

internal class CleanupAction(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val key = target as String
                // remove returns null for an absent key, so repeating the cleanup for the same key
                // does nothing.
                ReferenceCache.cache.remove(key)?.clear()
            }

            else -> {
                SupercellId.openSelfHelpPortal()
                x_2.h(target as GeneralSettingsFragment)?.let(SupercellId::dismissWithoutAnimation)
            }
        }
    }
}
