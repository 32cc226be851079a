/*
 * Drives an invite-to-play notification inside a NotificationDialog. createView inflates the
 * layout, and bindView fills it from the app.friends4 invite and wires its buttons. show logs an
 * analytics event, while onHidden sends a friends.rejectInviteToPlay request for the inviting
 * account and tracks a dismiss. The message swaps a "player" placeholder for the inviter's name in
 * black, or the account's display string in gray when there is no name. Snooze and the main button
 * both dismiss this notification first, then open MuteInvitesDialog or pass the invite link to
 * x_2.x.
 */
package app.notification

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.c5_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.android.billingclient.api.o0_2
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import analytics.AnalyticsTracker
import app.assets.loadImageByKey
import app.assets.loadProfileImage
import app.assets.setTextByKey
import app.assets.setTextWithReplacementMap
import androidx.recyclerview.widget.x_2
import app.ui.setAccessibilityAndTouch
import app.ui.setFont
import dialog.isRtl
import invites.MuteInvitesDialog

class InviteToPlayNotification(dialog: NotificationDialog, val inviteToPlay: app.friends4.InviteToPlayNotification) : DialogNotification(dialog, inviteToPlay) {

    /**
     * attachToRoot is false, so the returned view is the layout root and parent only supplies
     * layout params.
     */
    override fun createView(inflater: LayoutInflater, parent: FrameLayout): View =
            inflater.inflate(R.layout.dialog_notification_invite_to_play, parent, false)

    override fun onHidden() {
        // Hiding is reported to the server as a rejection of the invite from inviteToPlay.account.
        SupercellId.sharedServices.profileApi.sendScidRequest(inviteToPlay.account, "friends.rejectInviteToPlay")
        AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics, "Invite To Play Notification", "dismiss")
    }

    override fun show() {
        AnalyticsTracker.logEvent(SupercellId, "Invite To Play Notification", "show")
    }

    override fun bindView(view: View) {
        val dialogContainer: ConstraintLayout = view.findViewById(R.id.dialogContainer)
        c5_2.a(dialogContainer, 0, 0f, 0f, 0f, 0, 31)

        val gameIconView: ImageView = view.findViewById(R.id.gameIconView)
        // The icon key comes from the game value; for example, game "abc" loads "AppIcon_abc.png".
        gameIconView.loadImageByKey("AppIcon_${inviteToPlay.app.game}.png", true)

        val friendImageView: ShapeableImageView = view.findViewById(R.id.friendImageView)
        friendImageView.loadProfileImage(inviteToPlay.image)

        val messageTextView: TextView = view.findViewById(R.id.messageTextView)
        messageTextView.setFont(R.font.supercell_text_android_md)
        // This typeface and black are shared by the "player" span and by the StyledTextBuilder
        // passed for the subtitle's other replaced parts. The `!!` throws if the font cannot be
        // loaded.
        val typeface = ResourcesCompat.getFont(messageTextView.context, R.font.supercell_text_android_bd)!!
        val black = ContextCompat.getColor(messageTextView.context, R.color.black)
        // The "player" key maps to a prebuilt span. When name is null, the fallback is
        // account.toDisplayString() in gray40 rather than black, so an unnamed inviter looks
        // different.
        messageTextView.setTextWithReplacementMap(inviteToPlay.subtitle, mapOf(
                "player" to SpannableStringBuilder().apply {
                    o0_2.a(
                            this,
                            inviteToPlay.name ?: inviteToPlay.account.toDisplayString(),
                            typeface,
                            if (inviteToPlay.name != null) black else ContextCompat.getColor(messageTextView.context, R.color.gray40)
                    )
                }
        ), StyledTextBuilder(typeface, black))
        // The direction is forced from the app's RTL setting, not inferred from the text content.
        messageTextView.textDirection = if (SupercellId.isRtl()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR

        val snoozeButton: ImageButton = view.findViewById(R.id.snoozeButton)
        snoozeButton.loadImageByKey("icon_mute.png", true)
        snoozeButton.setAccessibilityAndTouch(0, 0)
        // Snooze hides this notification and then opens the dialog that mutes invites to play.
        snoozeButton.setOnClickListener {
            AnalyticsTracker.logEvent(SupercellId, "Invite To Play Notification", "click", "Snooze")
            dialog.dismiss(this)
            MuteInvitesDialog(dialog.activity).show()
        }

        val button: WidthAdjustingMultilineButton = view.findViewById(R.id.button)
        button.setFont(R.font.supercell_text_android_bd)
        button.setTextByKey(inviteToPlay.text, null)
        button.setAccessibilityAndTouch(0, 0)
        button.setOnClickListener {
            // Unlike the snooze click, this event carries no extra label.
            AnalyticsTracker.logEvent(SupercellId, "Invite To Play Notification", "click")
            dialog.dismiss(this)
            // x_2.x receives the activity and the invite link only after this notification has
            // been dismissed.
            x_2.x(dialog.activity, inviteToPlay.link)
        }
    }
}
