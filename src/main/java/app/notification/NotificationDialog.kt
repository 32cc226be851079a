package app.notification

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.x_2
import app.dialogs2.WindowClientDialog
import app.friends4.AddIngameFriends
import app.friends4.CustomNotification
import app.friends4.DonationReceivedNotification
import app.friends4.FriendRequestCreatedNotification
import app.friends4.PurchasesReceivedNotification
import app.friends4.RequestFailedNotification
import app.friends4.VisibleNotification
import app.motion.Easings
import app.ui.rectInWindow
import app.ui.whenLaidOut
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import dialog.isRtl
import java.util.LinkedList

/**
 * Window over the game that holds the stack of notification cards. At most [MAX_STACK] cards are
 * stacked; later notifications wait in [queue] until a card leaves.
 */
class NotificationDialog(val activity: Activity) : WindowClientDialog(activity, R.style.SupercellIdTheme) {

    enum class State { Show, Queue }

    val items = ArrayList<DialogNotification>()
    val queue = LinkedList<VisibleNotification>()
    var lastShownTime = 0L
    lateinit var inflater: LayoutInflater

    private val views = HashMap<DialogNotification, View>()

    /** Queue while the stack is full, so new notifications wait. */
    val state: State
        get() = if (items.size >= MAX_STACK) State.Queue else State.Show

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Touches outside the cards go on to the game.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            if (x_2.n(activity)) {
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            setGravity(Gravity.TOP)
        }
        inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_notification, null, false)
        ViewCompat.setLayoutDirection(view, if (SupercellId.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR)
        setContentView(view)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** The card that shows [notification]. */
    fun createDialogNotification(notification: VisibleNotification): DialogNotification = when (notification) {
        is FriendRequestCreatedNotification -> FriendRequestReceivedDialog(this, notification)
        is app.friends4.FriendRequestsPendingNotification -> FriendRequestsPendingNotification(this, notification)
        is app.friends4.InviteToPlayNotification -> InviteToPlayNotification(this, notification)
        is app.friends4.ItemAddedNotification -> ItemAddedNotification(this, notification)
        is app.friends4.PromotionNotification -> PromotionNotification(this, notification)
        is CustomNotification -> CustomNotificationDialog(this, notification)
        is AddIngameFriends -> AddIngameFriendsDialog(this, notification)
        is DonationReceivedNotification -> DonationReceivedDialogNotification(this, notification)
        is PurchasesReceivedNotification -> PurchasesReceivedDialogNotification(this, notification)
        is RequestFailedNotification -> RequestFailedDialogNotification(this, notification)
        else -> throw IllegalArgumentException(notification.toString())
    }

    /**
     * Adds a card for [notification] behind the cards already shown; while the stack is full it
     * waits in [queue]. A notification already stacked or waiting is ignored.
     */
    fun add(notification: VisibleNotification) {
        if (items.any { it.notification == notification } || queue.contains(notification)) {
            return
        }
        if (state == State.Queue) {
            queue.add(notification)
            return
        }
        val card = createDialogNotification(notification)
        items.add(card)
        refreshStack()
        val root = findViewById<FrameLayout>(R.id.root)
        val view = card.createView(inflater, root)
        views[card] = view
        root.addView(view, 0)
        card.bindView(view)
        view.alpha = 0f
        if (items.size == 1) {
            view.whenLaidOut(AnimateInLambda(view, view, card))
        } else {
            view.whenLaidOut(ShowAfterDelayLambda(view, this, card, view))
        }
    }

    /**
     * Gives every card its place in the stack. A card that comes to the front for the first time
     * is shown and starts its countdown.
     */
    fun refreshStack() {
        items.forEachIndexed { index, card ->
            card.position = index
            card.updateStack()
        }
        items.firstOrNull()?.let { front ->
            if (front.timestamp == 0L) {
                front.timestamp = System.currentTimeMillis()
                lastShownTime = front.timestamp
                front.show()
                CountdownCallbacks.ON_TICK.invoke(front, null)
            }
        }
    }

    /** Slides [notification]'s card up out of the window, then removes it. */
    fun dismiss(notification: DialogNotification) {
        val view = views[notification] ?: notification.anchorView
        if (view == null) {
            remove(notification)
            return
        }
        view.animate()
            .setDuration(300L)
            .setInterpolator(Easings.easeIn)
            .translationY(-view.rectInWindow.bottom.toFloat())
            .setListener(DismissAnimationListenerAlt(this, notification))
            .start()
    }

    /**
     * Takes [notification]'s card out of the stack, lets the next waiting notification in and
     * closes the window once no card is left.
     */
    fun remove(notification: DialogNotification) {
        if (!items.remove(notification)) {
            return
        }
        notification.pendingJob?.cancel()
        notification.pendingJob = null
        notification.position = -1
        (views.remove(notification) ?: notification.anchorView)?.let { findViewById<FrameLayout>(R.id.root).removeView(it) }
        refreshStack()
        queue.poll()?.let { add(it) }
        if (items.isEmpty()) {
            dismiss()
        }
    }

    companion object {
        const val MAX_STACK = 4
    }
}
