/*
 * Builds the notification dialog about adding or connecting in-game friends. Sign-in state and the
 * Facebook warning flag are both computed once, when the object is created. createView uses them
 * to choose a layout. bindView then fills that inflated view with images, a title, a message,
 * fonts, an optional warning line and a button label, and finally attaches the click listener.
 * show only records an analytics event.
 */
package app.notification

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.c5_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.assets.loadImageByKey
import app.assets.setTextByKey
import analytics.trackEvent
import app.friends4.AddIngameFriends
import app.ui.RemoteConfigKey
import app.ui.setAccessibilityAndTouch
import app.ui.setFont
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import dialog.isRtl

class AddIngameFriendsDialog(dialog: NotificationDialog, val addIngameFriends: AddIngameFriends) : DialogNotification(dialog, addIngameFriends) {
    /**
     * This is read once at construction, so the layout and texts keep this snapshot even if
     * sign-in changes while the dialog exists.
     */
    val isLoggedIn = SupercellId.sharedServices.isSignedIn()
    /**
     * Because of the short-circuiting &&, the immediately invoked lambda runs only when the remote
     * flag is on. When the friends list has no left value, any in-game Facebook friend turns the
     * warning on. Otherwise the warning needs a Facebook friend whose account is missing from
     * allAccounts.
     */
    private val showFacebookWarning = SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.SHOW_NOTIFICATION_FACEBOOK_WILL_BE_REMOVED) && { // Warn when an in-game Facebook friend is not yet among the known friends
        val friends = SupercellId.sharedServices.friends.value?.left
        val ingameFriends = SupercellId.ingameFriends
        friends?.let { friendsEither ->
            ingameFriends.any { it.isFacebookFriend && it.account !in friendsEither.allAccounts }
        } ?: ingameFriends.any { it.isFacebookFriend }
    }()
    override fun createView(inflater: LayoutInflater, parent: FrameLayout): View {
        // Only the signed-out case without a warning gets the plain layout. Being signed in,
        // showing the warning, or both all use the logged_in layout.
        val layoutId = if (!isLoggedIn && !showFacebookWarning) R.layout.dialog_notification_add_ingame_friends else R.layout.dialog_notification_add_ingame_friends_logged_in
        return inflater.inflate(layoutId, parent, false)
    }

    override fun show() {
        SupercellId.trackEvent("Add In-game Friends Notification", "show")
    }

    /**
     * Relies on the layout chosen in createView. The gameIconView, logoImageView and button
     * lookups assume those views exist in either layout.
     */
    override fun bindView(dialogView: View) {
        val rtl = SupercellId
        val dialogContainer = dialogView.findViewById<ConstraintLayout>(R.id.dialogContainer)
        c5_2.a(dialogContainer, 0, 0f, 0f, 0f, 0, 31)
        dialogView.findViewById<ImageView>(R.id.gameIconView)!!.loadImageByKey("id_logo_big.png", true)
        dialogView.findViewById<ImageView>(R.id.logoImageView)!!.loadImageByKey("add_friends_deco.png", true)
        val game = SupercellId.sharedServices.config.game
        // Branch order matters: both warning cases come first, and inside them signed-in wins. For
        // example, signed in with the warning gives the add_..._fb keys, while signed in without
        // it gives the plain add keys.
        val (titleResourceKey, messageResourceKey) = when {
            showFacebookWarning && isLoggedIn -> {
                "ingame_add_ingame_friends_notification_add_heading_fb" to "ingame_add_ingame_friends_notification_add_message_fb"
            }
            showFacebookWarning -> {
                "ingame_add_ingame_friends_notification_connect_heading_fb" to "ingame_add_ingame_friends_notification_connect_message_fb"
            }
            isLoggedIn -> {
                "ingame_add_ingame_friends_notification_add_heading" to "ingame_add_ingame_friends_notification_add_message"
            }
            else -> {
                "ingame_add_ingame_friends_notification_connect_heading" to "ingame_add_ingame_friends_notification_connect_message"
            }
        }
        dialogView.findViewById<TextView>(R.id.titleTextView).let {
            it.setTextByKey(titleResourceKey, null)
            it.textDirection = if (rtl.isRtl()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        }
        dialogView.findViewById<TextView>(R.id.messageTextView).let {
            it.setTextByKey(messageResourceKey, null)
            it.textDirection = if (rtl.isRtl()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        }
        // The safe call skips this block when the inflated layout has no warningTextView. The
        // per-game key is set even when the view is then hidden with GONE.
        dialogView.findViewById<TextView>(R.id.warningTextView)?.let {
            it.setTextByKey("ingame_add_ingame_friends_notification_warning_fb_$game", null)
            it.visibility = if (showFacebookWarning) View.VISIBLE else View.GONE
            it.textDirection = if (rtl.isRtl()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
            it.setFont(R.font.supercell_text_android_md)
        }
        dialogView.findViewById<WidthAdjustingMultilineButton>(R.id.button).apply {
            setFont(R.font.supercell_text_android_bd)
        }
        // The title is bold in both branches, and the message is bold only when signed in. The
        // button label switches between the add and connect texts to match the heading chosen
        // above.
        if (isLoggedIn) {
            dialogView.findViewById<TextView>(R.id.titleTextView).setFont(R.font.supercell_text_android_bd)
            dialogView.findViewById<TextView>(R.id.messageTextView).setFont(R.font.supercell_text_android_bd)
            dialogView.findViewById<WidthAdjustingMultilineButton>(R.id.button).setTextByKey("ingame_add_ingame_friends_notification_add_btn", null)
        } else {
            dialogView.findViewById<TextView>(R.id.titleTextView).setFont(R.font.supercell_text_android_bd)
            dialogView.findViewById<TextView>(R.id.messageTextView).setFont(R.font.supercell_text_android_md)
            dialogView.findViewById<WidthAdjustingMultilineButton>(R.id.button).setTextByKey("ingame_add_ingame_friends_notification_connect_btn", null)
        }

        val mButton = dialogView.findViewById<WidthAdjustingMultilineButton>(R.id.button)
        mButton.setAccessibilityAndTouch(0, 0)
        // The listener gets both the root view and this dialog, so it can reach the dialog's state
        // when clicked.
        dialogView.findViewById<WidthAdjustingMultilineButton>(R.id.button).setOnClickListener(
            IngameFriendsClickListener(dialogView, this)
        )

    }

}
