package app.settings

import androidx.recyclerview.widget.x_2
import app.friends3.FromServer
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.Switch

/**
 * Failure of the friend request switch: the error is shown and the switch is set back to what the
 * server profile reports, as the online status switch does.
 */
internal class FriendRequestsErrorHandler(private val fragment: GeneralSettingsFragment) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        x_2.h(fragment)?.showErrorDialog(exception, null)
        val profile = (SupercellId.sharedServices.profile.value as? FromServer)?.fromServer
        (fragment.findCachedView(R.id.receiveFriendRequestsSwitch) as Switch).isChecked =
            profile != null && !profile.blockIncomingFriendRequests
    }
}
