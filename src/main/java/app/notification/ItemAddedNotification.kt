/*
 * Shows an item-added notification in a NotificationDialog. It inflates the shared custom layout,
 * loads the item's image and builds the message from a localization key derived from the shop
 * item's applications and type. It hides the game icon, timestamp and action button. show tracks
 * one analytics event that is specific to the product.
 */
package app.notification

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.c5_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import analytics.AnalyticsTracker
import app.assets.loadImageByKey
import app.assets.setTextWithReplacements
import app.ui.setFont
import dialog.isRtl
import java.util.Locale

/**
 * Bindings for the item-added notification view.
 */
class ItemAddedNotification(dialog: NotificationDialog, val itemAdded: app.friends4.ItemAddedNotification) : DialogNotification(dialog, itemAdded) {

    override fun createView(inflater: LayoutInflater, parent: FrameLayout): View =
            inflater.inflate(R.layout.dialog_notification_custom, parent, false)

    override fun show() {
        // The product id is part of the event name, so each product gets its own event; for
        // example, productId "p1" tracks "Item Added Notification p1".
        AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics, "Item Added Notification ${itemAdded.shopItem.productId}", "show")
    }

    override fun bindView(view: View) {
        val dialogContainer: ConstraintLayout = view.findViewById(R.id.dialogContainer)
        c5_2.a(dialogContainer, 0, 0f, 0f, 0f, 0, 31)

        val logoImageView: ImageView = view.findViewById(R.id.logoImageView)
        logoImageView.loadImageByKey(itemAdded.imageKey, true)

        val messageTextView: TextView = view.findViewById(R.id.messageTextView)
        messageTextView.setFont(R.font.supercell_text_android_md)
        with(itemAdded.shopItem) {
            // joinToString uses ", " by default. Applications ["a","b"] give "a, b" inside the
            // key, and a single application gives just its id.
            val gamesId = applications.joinToString()
            // Locale.ENGLISH keeps lowercasing the same on every device locale, so type "SKIN"
            // always yields "skin" and the key "..._accepted_a_skin".
            val itemType = type.value.lowercase(Locale.ENGLISH)
            // There are no replacement arguments; the replaced parts are rendered bold and black.
            messageTextView.setTextWithReplacements("ingame_donation_received_notification_message_accepted_${gamesId}_${itemType}", emptyArray(), BoldTitleFormatter(view))
        }
        messageTextView.textDirection = if (SupercellId.isRtl()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR

        val gameIconView: ImageView = view.findViewById(R.id.gameIconView)
        // The icon, timestamp and button are set GONE rather than INVISIBLE, so they take no space
        // in the custom layout.
        gameIconView.visibility = View.GONE

        val timestampTextView: TextView = view.findViewById(R.id.timestampTextView)
        timestampTextView.visibility = View.GONE

        val button: WidthAdjustingMultilineButton = view.findViewById(R.id.button)
        button.visibility = View.GONE
    }
}
