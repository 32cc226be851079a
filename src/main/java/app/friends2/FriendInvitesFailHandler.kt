/*
 * Error handler taking a fragment and an exception: when x_2.h(fragment) is non-null, calls its
 * showErrorDialog with the exception and null; otherwise does nothing.
 */
package app.friends2

import androidx.recyclerview.widget.x_2
import com.sellerex.id.ui.MainActivity

object FriendInvitesFailHandler : (FriendRequestsFragment, Exception) -> Unit {

    override fun invoke(fragment: FriendRequestsFragment, exception: Exception) {
        x_2.h(fragment)?.let { activity ->
            val activityRef = MainActivity.activityRef
            activity.showErrorDialog(exception, null)
        }
    }
}
