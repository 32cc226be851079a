package app.invitefriends

import androidx.core.widget.t0_2
import app.friends3.ProfileSource
import app.ui.ImageLoader

/**
 * Mode 0 refreshes the invite screen from a profile update; any other mode calls the wrapped callback with `true`.
 */
class InviteProfileHandler(@JvmField val target: Any?, @JvmField val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val profileSource = p1 as ProfileSource?
                val fragment = target as InviteFriendsFragment
                // A null source, or a fragment that is not added, leaves the screen untouched.
                if (fragment.isAdded && profileSource != null) {
                    profileSource.resolveProfile()?.let { profile ->
                        profile.qrCodeURL?.let { qrCodeUrl ->
                            ImageLoader.loadBitmap(qrCodeUrl)?.let {
                                t0_2.z(it, fragment, QrCodeImageSetter)
                            }
                        }

                        // Runs even when there is no QR code URL or the bitmap fails to load.
                        fragment.updateNotificationCount(profileSource)
                    }
                }
            }
            else -> {
                // Any mode other than 0 needs target to be a one-argument function; otherwise this
                // cast throws.
                @Suppress("UNCHECKED_CAST")
                (target as (Boolean) -> Any?).invoke(true)
            }
        }
    }
}
