/*
 * Receives notification messages, turns them into notification objects, applies their side effects
 * to the friends, shop and badge stores, and queues the visible ones for a dialog. addToQueue maps
 * a message and drops duplicates through process. show then applies the state changes for the
 * current game account. A visible notification either waits in queue or goes through a delayed
 * availability check that adds it to queue. start sorts the queue and, while resumed, shows its
 * head, and the handler classes below remove or re-add items and call start again so the queue is
 * worked off one head at a time. A mute date kept in shared preferences holds back persistent
 * notifications once three are queued while the dialog is in its Queue state.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.sellerex.id.model.IdShopItemStatus
import androidx.core.widget.t0_2
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.IdShopProduct
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdRelationshipStatus.Acquaintance.Friends
import com.sellerex.id.model.IdRelationshipStatus.Acquaintance.RequestReceived
import com.sellerex.id.model.IdRelationshipStatus.Strangers
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.IdSocialAccount.Scid
import com.sellerex.websocket.proxy.protocol.notifications.NotificationMessage
import app.friends3.Add
import app.friends3.DialogCallback
import app.friends3.DonationAcceptedAction
import app.friends3.DonationReceivedAction
import app.friends3.DonationRejected
import app.friends3.PurchasesReceived
import app.friends3.RelationshipListener
import app.friends3.RemoveAction
import app.friends3.RemoveFriend
import app.friends3.RequestAcceptedAction
import app.friends3.RequestCreatedAction
import app.friends3.AddReceivedInvitesAction
import app.friends4.AddSocialAccount
import app.friends4.AccountInvite
import app.friends4.FriendRequestCancelledEvent
import app.friends4.DonationReceivedNotification
import app.friends4.FriendRequestCreatedNotification
import app.friends4.FriendRequestsPendingNotification
import app.friends4.FriendNotification
import app.friends4.KeyNotification
import app.friends4.NotificationMapper2
import app.friends4.PingEvent
import app.friends4.PublicProfile
import app.friends4.PurchasesReceivedNotification
import app.friends4.ReceivedDonationId
import app.friends4.RemovedFriendNotification
import app.friends4.TokenArgs
import app.friends4.VisibleNotification
import app.friends4.ValueNotification
import app.friends4.Notification2
import app.friends4.DonationReceivedStatus
import app.notification.DonationReceivedDialogNotification as DonationReceivedNotificationView
import app.notification.FriendRequestReceivedDialog
import app.notification.NotificationDialog
import kotlinx.coroutines.Deferred
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Date
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Timer

/**
 * Also listens for relationship changes and shop item results, so that dialog items and queued
 * dialog entries that no longer apply are removed.
 */
internal class NotificationQueue(val context: Context) : RelationshipListener, DialogCallback {

    /**
     * While false, show only appends visible notifications to queue and start shows nothing.
     */
    var resumed = false

    /**
     * Held weakly, so it does not keep the dialog reachable; readers return early or skip their
     * work when it has been cleared.
     */
    var dialogRef: WeakReference<NotificationDialog>? = null
    /**
     * Visible notifications waiting to be shown. start sorts it with NameComparator and takes the
     * head, and the handlers remove items once they are shown or fail.
     */
    val queue = LinkedList<VisibleNotification>()
    var timer: Timer? = null
    /**
     * Until this time, persistent notifications fail ItemAvailabilityCheck; a past or null date
     * mutes nothing.
     */
    var unmuteDate: Date? = null

    /**
     * Keys of donations already processed, made of the item id plus its received timestamp, so the
     * same item with a new timestamp counts as new.
     */
    val seenRequestKeys = LinkedHashSet<ReceivedDonationId>()
    /**
     * Friend request scids already passed by process.
     */
    val seenIds = LinkedHashSet<String>()
    /**
     * Shop item ids already delivered, used to strip repeats from purchase notifications.
     */
    private val seenShopItemIds = LinkedHashSet<String>()

    val lazyValue = lazy { }

    init {
        // Mode 0 is private mode. The stored millis become unmuteDate only if they still lie in
        // the future; e.g. a time stored an hour ago yields null, so muting does not outlast its
        // end across restarts.
        with (context.getSharedPreferences("NotificationQueue", 0)) {
            unmuteDate = if (contains("unmuteData")) {
                Date(getLong("unmuteData", 0L))
            } else {
                null
            }.let { if (it?.after(Date()) != true) null else it }
        }
    }

    fun addToQueue(activity: Activity, notificationMessage: NotificationMessage) {
        // Messages the mapper cannot handle, and duplicates rejected by process, stop here.
        val input = NotificationMapper2.map(notificationMessage) ?: return
        val notification = process(input) ?: return
        show(activity, notification)
    }

    fun show(activity: Activity, notification: Notification2) {
        // An expired notification has no effect at all: no state change and no display.
        if (notification.expiration.before(Date())) {
            return
        }
        // State changes apply only to notifications for the configured game account; the visible
        // part below runs either way.
        if (matchesGameAccount(notification)) {
            when (notification) {
                is FriendNotification -> {
                    val repository = SupercellId.sharedServices.friends
                    val friend = notification.friend
                    // The friend is marked as accepted, added to the profile store and set as
                    // Friends from now.
                    repository.dispatch(RequestAcceptedAction(friend.accountId))
                    repository.profileStore?.dispatch(Add(listOf(friend)))
                    repository.updateRelationshipStatus(listOf(Scid(friend.accountId)), Friends(Date()))
                }
                is AddSocialAccount -> {
                    val repository = SupercellId.sharedServices.friends
                    val account = notification.socialAccount
                    // Like the cancelled request case, this marks the account as Strangers; the
                    // cancel also lowers the received-invites badge by one.
                    repository.dispatch(RemoveAction(account))
                    repository.updateRelationshipStatus(listOf(account), Strangers)
                }
                is FriendRequestCancelledEvent -> {
                    val repository = SupercellId.sharedServices.friends
                    val account = notification.account
                    repository.dispatch(RemoveAction(account))
                    SupercellId.sharedServices.notificationBadge.dispatch(AddReceivedInvitesAction(-1))
                    repository.updateRelationshipStatus(listOf(account), Strangers)
                }
                is RemovedFriendNotification -> {
                    val repository = SupercellId.sharedServices.friends
                    val account = notification.account
                    repository.dispatch(RemoveAction(account))
                    // An account without an id leaves the relationship state but is not removed
                    // from the profile store.
                    account.accountId?.let { accountId ->
                        repository.profileStore?.dispatch(RemoveFriend(accountId))
                    }
                    repository.updateRelationshipStatus(listOf(account), Strangers)
                }
                is FriendRequestCreatedNotification -> {
                    // Requests shown again with their result, or any request while social is
                    // disabled, leave the friends state untouched.
                    if (notification.result == null &&
                        SupercellId.sharedServices.isSignedIn()) {
                        val repository = SupercellId.sharedServices.friends
                        val accountId = notification.accountId
                        repository.dispatch(RequestCreatedAction(accountId, notification.name, notification.image))
                        SupercellId.sharedServices.notificationBadge.dispatch(AddReceivedInvitesAction(1))
                        repository.updateRelationshipStatus(listOf(Scid(accountId)), RequestReceived(Date()))
                    }
                }
                is KeyNotification -> SupercellId.sharedServices.shop.dispatch(DonationAcceptedAction(notification.key))
                is ValueNotification -> SupercellId.sharedServices.shop.dispatch(DonationRejected(notification.value))
                is DonationReceivedNotification -> SupercellId.sharedServices.shop.dispatch(DonationReceivedAction(notification.item))
                is PurchasesReceivedNotification -> {
                    SupercellId.sharedServices.shop.dispatch(PurchasesReceived(notification.items))
                    if (notification.details == null) {
                        // Purchases without product details get no popup, so they are reported in
                        // game at once, and only for items whose applications include the current
                        // game.
                        val products = notification.items.filter {
                            it.applications.contains(SupercellId.sharedServices.config.game)
                        }
                        if (products.isNotEmpty()) {
                            // Items are grouped by productId and counted; e.g. product ids A, A, B
                            // become IdShopProduct(A, 2) and IdShopProduct(B, 1).
                            SupercellId.purchasesReceivedNotification(
                                products.groupBy {
                                    it.productId
                                }.toList().map {
                                    IdShopProduct(it.first, it.second.size)
                                }.toTypedArray()
                            )
                            // Tracked only when at least one product was reported in game.
                            SupercellId.sharedServices.analytics.track("show-ingame", notification.token)
                        }
                    }
                }
                is AccountInvite -> SupercellId.inviteToPlayRejected(notification.inviteeAccount)
                is PingEvent -> SupercellId.sharedServices.analytics.track("pong", notification.trackingId)
            }
        }

        // Notifications that are not visible end here.
        if (notification is VisibleNotification) {
            with (notification) {
                // While resumed, the item is added to queue by QueueItemAdder after buildDelay;
                // otherwise it waits in queue for start.
                if (resumed) {
                    t0_2.h(buildDelay(activity, this), QueueItemAdder(this@NotificationQueue, this, activity))
                } else {
                    queue.add(this)
                }
            }
        }
    }

    /**
     * Without an open dialog nothing happens. Any status other than DonationReceivedStatus, null
     * included, removes the matching donation items from the dialog and cancels their pending job.
     * It also drops matching donations still waiting in the dialog's own queue.
     */
    override fun onResult(id: String?, status: IdShopItemStatus?) {
        val dialog = dialogRef?.get() ?: return
        dialog.items.filterIsInstance<DonationReceivedNotificationView>().filter { it.donationReceived.item.id == id }.let {
            for (child in it) {
                if (status !is DonationReceivedStatus) {
                    child.also {
                        it.dialog.remove(child)
                        it.pendingJob?.cancel()
                    }
                }
            }
        }
        if (status !is DonationReceivedStatus) {
            val queue = dialog.queue
            queue.filterIsInstance<DonationReceivedNotification>().filter { it.item.id == id }
                .let { queue.removeAll(it) }
        }
    }

    /**
     * Drops every waiting notification and dismisses the dialog if it is still referenced.
     */
    fun clear() {
        queue.clear()
        dialogRef?.get()?.dismiss()
    }

    /**
     * The returned Deferred is the one that show and start attach their handlers to. Within it,
     * ItemAvailabilityCheck is the step that rejects, by exception, a notification that is not in
     * queue, has expired or is muted.
     */
    private fun buildDelay(activity: Activity, notification: VisibleNotification): Deferred<Unit> {
        val weakReference = WeakReference(activity)

        // Notifications for another game account skip the notBefore computation and the availability
        // check.
        if (matchesGameAccount(notification)) {
            // Milliseconds until notBefore. If notBefore is 5,000 ms away this gives 5000; zero or less
            // means it is already due and the value is not passed on.
            val timeRemaining = notification.notBefore.time - Date().time
            return t0_2.F(
                t0_2.D(
                    if (timeRemaining > 0) {
                        t0_2.m(timeRemaining)
                    } else {
                        b2_2.a(Unit)
                    },
                    ItemAvailabilityCheck(this, notification)
                ),
                RemoveItemOnErrorHandler(
                    this,
                    notification,
                    weakReference
                )
            )
        } else {
            return b2_2.a(Unit)
        }
    }

    /**
     * A null pid or pt matches any account, and both fields must match; e.g. a null pid with a pt
     * equal to the configured one matches, but a set pid that differs does not.
     */
    fun matchesGameAccount(notification2: Notification2) =
            (notification2.gameAccountPid == null ||
                    notification2.gameAccountPid == SupercellId.sharedServices.config.gameAccountPid) &&
            (notification2.gameAccountPt == null ||
                    notification2.gameAccountPt == SupercellId.sharedServices.config.gameAccountPt)

    /**
     * Works on at most one notification per call: the head after sorting, and only while resumed.
     * The head is in queue, so it passes the existence check. On success RemoveItemHandler removes
     * it and shows it. On failure ShowNextOnErrorHandler removes it and calls start again for the
     * next head.
     */
    fun start(activity: Activity) {
        if (queue.size > 1) {
            Collections.sort(queue, NameComparator())
        }
        val notification = queue.peek()
        if (notification != null && resumed) {
            buildDelay(activity, notification).also {
                t0_2.y(it, RemoveItemHandler(this, notification, activity))
                t0_2.h(it, ShowNextOnErrorHandler(this, notification, activity))
            }
        }
    }

    /**
     * Filters repeats before any side effect. A duplicate is tracked and gives null. Otherwise the
     * result is the notification to use: for purchases a copy limited to unseen items, and for
     * other types the input unchanged.
     */
    fun process(n2: Notification2): Notification2? {
        when (n2) {
            is DonationReceivedNotification -> {
                val key = seenRequestKeys
                val received = n2.item
                val date =
                    (received.status as? DonationReceivedStatus)?.timestamp
                val receivedKey =
                    ReceivedDonationId(received.id, date)
                if (key.contains(receivedKey)) {
                    SupercellId.sharedServices.analytics.track("duplicate", n2.token)
                    return null
                }
                key.add(receivedKey)
            }
            is FriendRequestsPendingNotification -> {
                // Dropped only when every scid was seen before, so one new scid keeps the whole
                // notification; an empty request list counts as seen, since containsAll of nothing
                // is true.
                if (seenIds.containsAll(n2.friendRequests.map { it.scid })) {
                    SupercellId.sharedServices.analytics.track("duplicate", n2.name)
                    return null
                }
                seenIds.addAll(n2.friendRequests.map { it.scid })
            }
            is PurchasesReceivedNotification -> {
                val filtered =
                    n2.items.filter { !seenShopItemIds.contains(it.id) }
                if (filtered.isEmpty()) {
                    SupercellId.sharedServices.analytics.track("duplicate", n2.token)
                    return null
                }
                seenShopItemIds.addAll(filtered.map { it.id })
                return PurchasesReceivedNotification(
                    n2.details,
                    n2.count,
                    filtered,
                    n2.token,
                    TokenArgs(
                        n2.gameAccountPid,
                        n2.gameAccountPt,
                        n2.issuedAt,
                        n2.expiration,
                        n2.notBefore
                    )
                )
            }
        }
        return n2
    }

    /**
     * Settles friend request entries for an account once its relationship changes. Shown request
     * items are removed for Strangers, or for Friends only when not yet handled. Queued requests
     * in the dialog are dropped for either status.
     */
    override fun onRelationshipChanged(account: IdSocialAccount, relationship: IdRelationshipStatus) {
        val accountId = account.accountId ?: return
        val dialog = dialogRef?.get() ?: return
        dialog.items.filterIsInstance<FriendRequestReceivedDialog>().filter { it.request.accountId == accountId }.let {
            for (child in it) {
                // && binds tighter than ||, so handled only matters for Friends.
                if (relationship is Strangers || relationship is Friends && !child.handled) {
                    child.dialog.remove(child)
                }
            }
        }
        if (relationship is Strangers || relationship is Friends) {
            val queue = dialog.queue
            queue.filterIsInstance<FriendRequestCreatedNotification>().filter { it.accountId == accountId }
                .let { queue.removeAll(it) }
        }
    }

    /**
     * A profile update is handled like a relationship change of its account.
     */
    override fun onProfileUpdated(profile: PublicProfile) = onRelationshipChanged(profile.account, profile.relationship)
}

/**
 * Stores the dialog it is given as the queue's weak dialogRef.
 */
private class NotificationQueueCallback(val thisValue: NotificationQueue) : (NotificationDialog) -> Unit {
    override fun  invoke (dialog:NotificationDialog) {
        thisValue.dialogRef = WeakReference(dialog)
    }

}

private class QueueItemAdder( val thisValue: NotificationQueue,val notification:VisibleNotification,val activity:Activity) : (Exception) -> Unit {
    override fun  invoke (any:Exception) {
        // Only a notification that is not waiting yet is queued; one that may not be shown is
        // dropped.
        if (any !is ExistCheckException) return
        thisValue.queue.add((notification))
        // Muting starts when the third item is queued while the dialog is in its Queue state.
        // unmuteDate becomes now plus 7,200,000 ms, which is two hours, and it is saved before the
        // dialog is dismissed.
        if (thisValue.queue.size == 3 && thisValue.dialogRef?.get()?.state == NotificationDialog.State.Queue) {

            thisValue.unmuteDate = Date(Date().time + 2 * 60 * 60 * 1_000)
            UnmuteDataSaver(thisValue).invoke()
            thisValue.dialogRef?.get()?.dismiss()
        }
        // Runs for every queued item, so the current head gets tried.
        thisValue.start(activity)
    }

}

private class RemoveItemHandler( val thisValue: NotificationQueue,val notification:VisibleNotification,val activity:Activity): (Unit) -> Unit {
    override fun  invoke (any:Unit) {
        // Removed before it is shown, so queue holds only items not yet shown.
        thisValue.queue.remove((notification))
        // Shows the notification in the dialog, which is opened first when there is none.
        DialogShower(thisValue, WeakReference(activity)).invoke(notification)
    }
}

/**
 * Removes the item and, while the activity lives, moves on to the next head.
 */
private class RemoveItemOnErrorHandler( val thisValue: NotificationQueue,val notification:VisibleNotification,val weakReference: WeakReference<Activity>) : (Unit) -> Unit {
    override fun  invoke (any:Unit) {
        thisValue.queue.remove((notification))
        // start is skipped once the activity has been released.
        weakReference.get()?.also(thisValue::start)
    }

}

/**
 * Failure path of start: any exception drops the head and tries the next one, so one failing item
 * does not stall the queue.
 */
private class ShowNextOnErrorHandler( val thisValue: NotificationQueue,val notification:VisibleNotification,val activity:Activity) : (Exception) -> Unit {
    override fun  invoke (any:Exception) {
        thisValue.queue.remove((notification))
        thisValue.start(activity)
    }

}

/**
 * Throws ExistCheckException when the notification is not in queue. Throws FailureException when
 * it has expired, or when it is persistent while unmuteDate lies ahead. Otherwise it lets the
 * chain go on.
 */
private class ItemAvailabilityCheck( val thisValue: NotificationQueue,
                                     val notification:VisibleNotification) : (Unit) -> Deferred<Unit> {
    override fun  invoke (any:Unit) :Deferred<Unit> {
        // In the resumed path of show this is the expected case, which QueueItemAdder turns into
        // queuing.
        if (!thisValue.queue.contains((notification))) {
            throw ExistCheckException()
        }
        if (notification.expiration.before(Date())) {
            throw FailureException()
        }
        if (notification.isPersistent && (thisValue.unmuteDate?.after(Date()) == true)) {
            throw FailureException()
        }
        return b2_2.a(Unit)
    }

}

/**
 * Marks the not-in-queue outcome; QueueItemAdder reacts to this type only.
 */
private class ExistCheckException : Exception()
