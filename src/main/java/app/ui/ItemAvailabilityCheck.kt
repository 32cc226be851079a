package app.ui

import androidx.core.widget.t0_2
import app.friends4.AddIngameFriends
import app.friends4.FriendRequestCreatedNotification
import app.friends4.FriendRequestsPendingNotification
import app.friends4.PromotionNotification
import app.friends4.PurchasesReceivedNotification
import app.friends4.VisibleNotification
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.SupercellId
import java.util.Date

internal class ItemAvailabilityCheck(
        private val owner: NotificationQueue,
        private val item: VisibleNotification
) : (Unit) -> ob.u1_2<Boolean> {
    /**
     * The first matching rule decides, so the order of these checks matters.
     */
    override fun invoke(it: Unit): ob.u1_2<Boolean> = with(owner) {
        val item = item
        val supercellId = SupercellId
        // Shared services are refreshed before the checks read config and connection state.
        supercellId.updateSharedServices()
        val now = Date()
        when {
            !NotificationQueue.isEligible(item) -> b2_2.a(false)
            item.expiration.before(now) -> b2_2.a(false)
            // Persistent notifications stay hidden while the unmute date lies in the future.
            item.isPersistent && (unmuteDate?.after(Date()) == true) -> b2_2.a(false)
            !item.visible && ya.i_2.b() != null -> b2_2.a(false)
            // A purchase notification is shown only when its details' game equals the configured
            // game.
            item is PurchasesReceivedNotification && item.details?.game != supercellId.sharedServices.config().getGame() -> b2_2.a(false)
            (item is FriendRequestCreatedNotification) && !supercellId.sharedServices.isConnected() -> b2_2.a(false)
            (item is FriendRequestsPendingNotification) && supercellId.sharedServices.isConnected() -> {
                // A pending-requests notification is tracked as discarded once the account is
                // connected.
                supercellId.sharedServices.analytics().trackNotificationDiscarded("already-connected", item.name)
                b2_2.a(false)
            }
            (item is AddIngameFriends) -> t0_2.l(t0_2.F(supercellId.sharedServices.friends().loadIngameFriends()) { it.isSuccess }) { false }
            (item is PromotionNotification) && !supercellId.isPersonalisedOffersEnabled -> {
                // Promotions are tracked as discarded while personalised offers are disabled.
                supercellId.sharedServices.analytics().trackNotificationDiscarded("not-allowed", item.token)
                b2_2.a(false)
            }
            else -> b2_2.a(true)
        }
    }
}
