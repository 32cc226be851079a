/*
 * Accessibility delegate that plays a sound when its host sends event type 1, choosing the
 * SoundEffect whose ordinal equals tabIndex.
 */
package app.ui

import android.view.View
import com.sellerex.id.SupercellId
import sound.SoundEffect

class TabAccessibilityDelegate(
    val tabIndex: Int
) : View.AccessibilityDelegate() {
    override fun sendAccessibilityEvent(host: View, eventType: Int) {
        // The super call runs first, so the event is dispatched normally before the sound plays.
        super.sendAccessibilityEvent(host, eventType)
        if (eventType == 1) {
            val sound = SoundEffect.values()
            // Out-of-range indices fall back to the first effect
            val effect: SoundEffect = when {
                tabIndex >= 0 && tabIndex < sound.size -> {
                    sound.get(tabIndex)
                }
                else -> {
                    sound[0]
                }
            }
            SupercellId.sharedServices.soundPlayer.playSound(effect)
        }
    }
}
