/*
 * Runs one of two actions, picked by kind. Kind 0 ignores its Either value and refreshes the
 * messages indicator of the owning HeadLoggedInFragment. Any other kind tracks a click event for
 * the send-request dialog, then sends a friend request through the owning PublicProfileScreen.
 */
package app.dialogs2

import analytics.AnalyticsTracker
import app.publicprofile.PublicProfileScreen
import app.ui.Either
import com.sellerex.id.SupercellId
import kotlin.jvm.internal.Lambda

class DialogActionLambda(
    private val owner: AnimatedFragment,
    private val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as Either<*, *>?
                HeadLoggedInFragment.updateMessagesIndicator(owner as HeadLoggedInFragment)
            }

            else -> {
                value as ConfirmDialogFragment2
                AnalyticsTracker.trackEvent(SupercellId, "Public Profile - Send Request Dialog", "click")
                (owner as PublicProfileScreen).sendFriendRequest()
            }
        }
    }
}
