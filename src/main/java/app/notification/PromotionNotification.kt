/*
 * Renders a promotion whose look comes from promotion.info. Background, icon and button-background
 * images are taken from ImageLoader by URL and handed with the view and a setter object to t0_2.z.
 * Texts are bound with per-element styles, and the open and dismiss buttons are wired. show and
 * onHidden each acknowledge the token with "show" or "dismiss" and track the matching analytics
 * event. A null info, or a null field in it, skips only that piece of binding.
 */
package app.notification

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.c5_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.BidiFormatter
import androidx.core.widget.t0_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import analytics.AnalyticsTracker
import app.friends4.TextStyle
import app.ui.ImageLoader
import app.ui.fixGravity
import app.ui.setAccessibilityAndTouch
import dialog.isRtl
import kotlinx.coroutines.CompletableDeferred

/**
 * Bindings for the promotion notification view.
 */
class PromotionNotification(dialog: NotificationDialog, val promotion: app.friends4.PromotionNotification) : DialogNotification(dialog, promotion) {

    /**
     * Built once per instance, with the app's RTL flag as the context direction.
     */
    val bidiFormatter: BidiFormatter = BidiFormatter.Builder(SupercellId.isRtl()).build()

    override fun createView(inflater: LayoutInflater, parent: FrameLayout): View =
            inflater.inflate(R.layout.dialog_notification_promotion, parent, false)

    override fun onHidden() {
        SupercellId.sharedServices.notificationApi.acknowledgeNotification("dismiss", promotion.token)
        AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics, "Promotion Notification", "dismiss")
    }

    override fun show() {
        SupercellId.sharedServices.notificationApi.acknowledgeNotification("show", promotion.token)
        AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics, "Promotion Notification", "show")
    }

    override fun bindView(view: View) {
        val dialogContainer: ConstraintLayout = view.findViewById(R.id.dialogContainer)
        c5_2.a(dialogContainer, 0, 0f, 0f, 0f, 0, 31)

        val messageTextView: TextView = view.findViewById(R.id.messageTextView)
        messageTextView.fixGravity()

        val openButton: WidthAdjustingMultilineButton = view.findViewById(R.id.openButton)
        openButton.fixGravity()

        val dismissButton: WidthAdjustingMultilineButton = view.findViewById(R.id.dismissButton)
        dismissButton.fixGravity()

        // Backgrounds use bitmapCache.getOrFetch and icons use loadBitmap; either result is
        // skipped when null.
        promotion.info?.backgroundUrl?.let { backgroundUrl ->
            ImageLoader.bitmapCache.getOrFetch(backgroundUrl)?.let { t0_2.z(it, view, BackgroundBitmapSetter) }
        }

        promotion.info?.backgroundIconUrl?.let { backgroundIconUrl ->
            ImageLoader.loadBitmap(backgroundIconUrl)?.let { t0_2.z(it, view, ViewSetter.imageSetter) }
        }

        promotion.info?.iconUrl?.let { iconUrl ->
            ImageLoader.loadBitmap(iconUrl)?.let { t0_2.z(it, view, IconBitmapSetter) }
        }

        // Texts are bound only when localization exists, and each call reads its own style, which
        // may be null.
        promotion.info?.localization?.let { localization ->
            bindText(messageTextView, localization.messageText, promotion.info?.messageStyle)
            bindText(dismissButton, localization.dismissButtonText, promotion.info?.dismissButtonStyle)
            bindText(openButton, localization.openButtonText, promotion.info?.openButtonStyle)
        }

        promotion.info?.openButtonBackgroundUrl?.let { openButtonBackgroundUrl ->
            ImageLoader.bitmapCache.getOrFetch(openButtonBackgroundUrl)?.let { t0_2.z(it, view, OpenButtonBackgroundSetter) }
        }

        openButton.setAccessibilityAndTouch(0, 0)
        // Both click listeners receive the root view and this notification.
        openButton.setOnClickListener(LinkNotificationClickListener(view, this))

        promotion.info?.dismissButtonBackgroundUrl?.let { dismissButtonBackgroundUrl ->
            ImageLoader.bitmapCache.getOrFetch(dismissButtonBackgroundUrl)?.let { t0_2.z(it, view, UiBinder.buttonBackgroundBinder) }
        }

        dismissButton.setAccessibilityAndTouch(0, 0)
        dismissButton.setOnClickListener(PromotionDismissClickListener(view, this))

        // The listener is attached to the message view but is given the root view.
        messageTextView.addOnLayoutChangeListener(MessageLayoutListener(view))
    }

    /**
     * Resolves the typeface as a Deferred. A style with a fontUrl fetches from fontCache; a
     * missing style, missing URL or null result uses an already-failed CompletableDeferred. t0_2.v
     * then gets TypefaceApplier, ErrorFontApplier and a RichTextApplier holding the style, this
     * notification and the text.
     */
    fun bindText(view: TextView, text: String, style: TextStyle?) {
        // Without a loadable font the text is bound through the failure path.
        val fontRequest = style?.fontUrl?.let { fontUrl -> ImageLoader.fontCache.getOrFetch(fontUrl) } ?: CompletableDeferred<Typeface>().apply { completeExceptionally(Exception()) }
        t0_2.v(fontRequest, view, TypefaceApplier, ErrorFontApplier, RichTextApplier(style, this, text))
    }

    companion object {
        val WORD_PATTERN = """[^\u200E\u200F\u202A-\u202E\u2066-\u2069\s]+""".toRegex()
    }
}
