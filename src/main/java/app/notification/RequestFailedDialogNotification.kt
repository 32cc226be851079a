/*
 * Shows a failed request as a regular card inside the notification stack, unlike the popup-based
 * notifications. createView inflates the custom layout without attaching it, and bindView fills it
 * from the notification's image and message keys and hides the parts this card doesn't use. show
 * only records an analytics event.
 */
package app.notification

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.c5_2
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.trackEvent
import app.assets.loadImageByKey
import app.assets.setTextByKey
import app.friends4.RequestFailedNotification
import app.ui.setFont
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import dialog.isRtl

class RequestFailedDialogNotification(dialog: NotificationDialog, val requestFailed: RequestFailedNotification)
    : DialogNotification(dialog, requestFailed) {

    override fun createView(inflater: LayoutInflater, layout: FrameLayout): View {
        // attachToRoot is false, so the layout only supplies layout params and the caller decides
        // where the view is added.
        return inflater.inflate(R.layout.dialog_notification_custom, layout, false)
    }

    override fun show() {
        // The event name carries the message key, so each failure kind is counted separately.
        SupercellId.sharedServices.analytics.trackEvent("Request Failed Notification ${requestFailed.messageKey}", "show")
    }

    override fun bindView(view: View) {
        val dialogView = view.findViewById<ConstraintLayout>(R.id.dialogContainer)

        c5_2.a(dialogView, 0, 0f, 0f, 0f, 0, 31)
        view.findViewById<ImageView>(R.id.logoImageView).loadImageByKey(requestFailed.imageKey, true)
        view.findViewById<TextView>(R.id.messageTextView).setFont(R.font.supercell_text_android_md)
        view.findViewById<TextView>(R.id.messageTextView).setTextByKey(requestFailed.messageKey, null)
        // Text direction follows the app's RTL setting rather than the message content.
        view.findViewById<TextView>(R.id.messageTextView).textDirection =
            if (SupercellId.isRtl()) View.TEXT_DIRECTION_RTL
            else View.TEXT_DIRECTION_LTR
        view.findViewById<ImageView>(R.id.gameIconView).visibility = View.GONE
        view.findViewById<TextView>(R.id.timestampTextView).visibility = View.GONE
        view.findViewById<WidthAdjustingMultilineButton>(R.id.button).visibility = View.GONE
    }
}
