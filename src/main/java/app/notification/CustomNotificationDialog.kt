/*
 * Shows a custom notification card. The view is inflated from the custom layout, filled in
 * bindView from the notification's fields, and show logs a show event. With a subtitle, a button
 * labelled by it handles the action. Without one, a tap on the card itself goes through onShown.
 */
package app.notification

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.assets.loadImageByKey
import app.assets.setTextByKey
import app.assets.setTimeAgo
import app.friends4.CustomNotification
import dialog.isRtl
import androidx.recyclerview.widget.x_2
import app.ui.setAccessibilityAndTouch
import app.ui.setFont
import androidx.appcompat.widget.c5_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import sound.SoundEffect

/**
 * The analytics event name embeds the notification title, so each title is logged as its own
 * event.
 */
internal class CustomNotificationDialog constructor(dialog: NotificationDialog, val notification2: CustomNotification) : DialogNotification(dialog, notification2) {
    override fun createView(inflater: LayoutInflater, parent: FrameLayout): View {
        return inflater.inflate(R.layout.dialog_notification_custom, parent, false)
    }

    override fun show() {
        SupercellId.sharedServices.analytics.logEvent("Custom Notification ${notification2.title}", "show")
    }

    /**
     * Acts only when there is no subtitle; otherwise the button's CustomNotificationClickListener
     * takes the action. It plays the click sound, logs a click, dismisses this card, then passes
     * the activity and imageUrl to x_2.x.
     */
    override fun onShown() {
        if (notification2.subtitle == null) {
            SupercellId.sharedServices.soundPlayer.playSound(SoundEffect.BUTTON_01)
            SupercellId.sharedServices.analytics.logEvent("Custom Notification ${notification2.title}", "click")
            dialog.dismiss(this)
            x_2.x(dialog.activity, notification2.imageUrl)
        }
    }

    override fun bindView(view: View) {
        val dialogContainer = view.findViewById<ConstraintLayout>(R.id.dialogContainer)
        c5_2.a(dialogContainer, 0, 0f, 0f, 0f, 0, 31)
        // Uses label as the icon key, or "AppIcon_<game>.png" when label is null.
        view.findViewById<ImageView>(R.id.gameIconView).loadImageByKey(notification2.label ?: "AppIcon_${SupercellId.sharedServices.config.game}.png", true)
        // The logo image is loaded by treating linkUrl as an image key.
        view.findViewById<ImageView>(R.id.logoImageView).loadImageByKey(notification2.linkUrl, true)
        view.findViewById<TextView>(R.id.messageTextView).setFont(R.font.supercell_text_android_md)
        view.findViewById<TextView>(R.id.messageTextView).setTextByKey(notification2.title, null)
        // Message direction follows the SDK's RTL setting rather than the text content.
        view.findViewById<TextView>(R.id.messageTextView).textDirection = if (SupercellId.isRtl()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        view.findViewById<TextView>(R.id.timestampTextView).apply {
            setFont(R.font.supercell_text_android_md)
            setTimeAgo(notification2.issuedAt)
        }
        // Copied to a local so the null check smart-casts it; a null subtitle removes the button
        // with GONE, which frees its space.
        val subtitle = notification2.subtitle
        if (subtitle != null) {
            view.findViewById<WidthAdjustingMultilineButton>(R.id.button).apply {
                setFont(R.font.supercell_text_android_bd)
                setTextByKey(subtitle, null)
                setAccessibilityAndTouch(0, 0)
                setOnClickListener(CustomNotificationClickListener(this@CustomNotificationDialog))
            }
        } else {
            view.findViewById<WidthAdjustingMultilineButton>(R.id.button).visibility = View.GONE
        }
    }
}
