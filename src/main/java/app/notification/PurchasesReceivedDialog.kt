/*
 * Full-window popup announcing received purchases, built entirely in onCreate. onCreate inflates
 * the layout with a locale-adjusted context, fades it in, and fills images and texts from the
 * notification's details, with a description key chosen by item type. It also draws a close icon
 * from paths and springs the container into view. It stops early when the activity is gone, and
 * dismisses itself when there are no details. animateOut fades the view out and dismisses at the
 * end, or dismisses at once when no view exists yet.
 */
package app.notification

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.c5_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.t0_2
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.recyclerview.widget.x_2
import app.actions.VectorIconDrawable
import app.assets.setTextByKey
import app.assets.setTextWithReplacements
import app.dialogs2.WindowClientDialog
import app.dialogs2.PaintFactory
import app.drawable.addRelativeLine
import app.drawable.addRelativeMove
import app.drawable.moveTo
import app.drawable.scalePath
import app.friends4.PurchaseType
import app.friends4.PurchasesReceivedNotification
import app.motion.Easings
import app.ui.ImageLoader
import app.ui.setAccessibilityAndTouch
import app.ui.setFont
import androidx.core.view.ViewCompat
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import dialog.isRtl
import app.contracts.TextDirections
import io.sentry.d_2
import java.lang.ref.WeakReference
import java.util.Locale

class PurchasesReceivedDialog(
    activity: Activity,
    val purchasesReceived: PurchasesReceivedNotification
) : WindowClientDialog(activity, R.style.SupercellIdTheme) {

    /**
     * Set in onCreate once inflated; while it is null, animateOut dismisses straight away.
     */
    var dialogView: View? = null

    /**
     * Held weakly so the open dialog doesn't keep the activity reachable; onCreate stops early
     * once the activity has been collected.
     */
    val activityRef: WeakReference<Activity> = WeakReference(activity)

    /**
     * If dialogView is null, the whole call chain yields null and the elvis branch dismisses
     * immediately; otherwise a 150 ms fade to transparent runs with DismissOnAnimationEnd2 as its
     * listener.
     */
    fun animateOut() {
        (dialogView
            ?.animate()
            ?.setDuration(150)
            ?.setInterpolator(Easings.easeOut)
            ?.alpha(0f)
            ?.setListener(DismissOnAnimationEnd2(this)))
            ?.start() ?: dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the activity no context can be built, so the dialog is left without content.
        val activity = activityRef.get() ?: return
        // Window features must be requested before setContentView, which comes further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window?.let { window ->
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            // When x_2.n(activity) is true, the window goes fullscreen and stops being
            // touch-modal, so touches outside the dialog reach the windows behind it.
            if (x_2.n(activity)) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            }
        }

        val locale = SupercellId.sharedServices.config.locale
        // The activity's configuration is copied and given the configured locale, so views and
        // resources inflated from dialogContext follow the app's language rather than the
        // device's.
        val configuration = Configuration(activity.resources.configuration)
        configuration.setLocale(locale)
        val dialogContext: Context = activity.createConfigurationContext(configuration)

        val dialogView = LayoutInflater.from(dialogContext).inflate(R.layout.dialog_notification_purchases_received, null, false)
        this.dialogView = dialogView
        val layoutDirection = if (SupercellId.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        ViewCompat.setLayoutDirection(dialogView, layoutDirection)

        setContentView(dialogView)
        dialogView.alpha = 0f
        dialogView.animate()
            .setDuration(300)
            .setInterpolator(Easings.easeOut)
            .alpha(1f)
            .start()

        val details = purchasesReceived.details
        // Every image and text comes from details, so without them the dialog dismisses itself;
        // the fade-in has already started by then.
        if (details == null) {
            dismiss()
            return
        }

        // Lowercasing with Locale.ENGLISH keeps the lookup key independent of the device locale's
        // case rules; a missing language falls back to "en", and the title can still end up null.
        val title = details.titleMap[SupercellId.sharedServices.config.language.lowercase(Locale.ENGLISH)] ?: details.titleMap["en"]
        val description = details.descriptionMap[SupercellId.sharedServices.config.language.lowercase(Locale.ENGLISH)] ?: details.descriptionMap["en"]

        t0_2.z(ImageLoader.loadBitmap(details.backgroundImageUrl), findViewById<ShapeableImageView>(R.id.productBackground), DonationUiCallbacks.SET_IMAGE)
        t0_2.z(ImageLoader.loadBitmap(details.imageUrl), findViewById<ShapeableImageView>(R.id.productImageView), DonationUiCallbacks.SET_IMAGE)
        t0_2.z(ImageLoader.loadBitmap(details.logoImageUrl), findViewById<ImageView>(R.id.productLogoImageView), ProfileUiCallbacks.SET_IMAGE)

        c5_2.a(findViewById<View>(R.id.productCard), 0, 0f, 0f, 0f, 0, 31)

        findViewById<TextView>(R.id.productTitleTextView).setFont(R.font.supercell_text_android_bd)
        findViewById<TextView>(R.id.productTitleTextView).text = title
        findViewById<TextView>(R.id.productDescriptionTextView).setFont(R.font.supercell_text_android_a_rg)
        findViewById<TextView>(R.id.productDescriptionTextView).text = description

        findViewById<TextView>(R.id.supercellStoreTextView).setFont(R.font.supercellheadline_heavy)
        findViewById<TextView>(R.id.supercellStoreTextView).setTextByKey("ingame_purchases_received_popup_store", null)

        findViewById<TextView>(R.id.titleTextView).setFont(R.font.supercellheadline_heavy)
        findViewById<TextView>(R.id.titleTextView).setTextByKey("ingame_purchases_received_popup_title", null)

        val quantity = purchasesReceived.count
        // The quantity text needs a title for its replacements: count 3 with title "Gems" passes
        // ("count", "3") and ("title", "Gems"). The group's visibility below depends on the
        // quantity alone.
        if (quantity > 1 && title != null) {
            findViewById<TextView>(R.id.quantityTextView).setFont(R.font.supercell_text_android_md)
            findViewById<TextView>(R.id.quantityTextView).setTextWithReplacements("ingame_purchases_received_quantity", arrayOf("count" to quantity.toString(), "title" to title), null)
        }
        findViewById<Group>(R.id.quantityGroup).visibility = if (quantity > 1) View.VISIBLE else View.GONE

        findViewById<TextView>(R.id.descriptionTextView).setFont(R.font.supercell_text_android_a_rg)
        // A type-specific key is appended only when all items share one known type
        val descriptionKey = listOfNotNull(
            "ingame_purchases_received_popup_description",
            purchasesReceived.items.groupBy { it.type }.keys.takeIf { it.size == 1 && it.first() != PurchaseType.UNKNOWN }?.let { types ->
                "${details.game}_${types.first().value.lowercase(Locale.ENGLISH)}"
            }
        ).joinToString("_")
        findViewById<TextView>(R.id.descriptionTextView).setTextByKey(descriptionKey, null)

        findViewById<WidthAdjustingMultilineButton>(R.id.okButton).apply {
            setFont(R.font.supercell_text_android_bd)
            setAccessibilityAndTouch(0, 0)
            setTextByKey("ingame_purchases_received_popup_ok_btn", null)
            setOnClickListener(PurchasesPopupClickListener(this@PurchasesReceivedDialog, 0))
        }

        findViewById<ImageView>(R.id.closeButton).apply {
            val (width, height) = (40 * TextDirections.density).let { it to it }
            // Path coordinates use a 40 by 40 box, matching the icon's 40dp size.
            val path1 = Path()
            path1.addOval(RectF(0f, 0f, 40f, 40f), Path.Direction.CCW)
            path1.scalePath()
            val fillPaint = PaintFactory.createAntiAliasedPaint(true).apply {
                style = Paint.Style.FILL
            }
            val filler = d_2.a(dialogContext, R.color.gray91, fillPaint, path1, fillPaint)

            val path2 = Path()
            // Traced as relative steps, this draws a line from (13, 13) to (27, 27), jumps to (13,
            // 27), then draws a line to (27, 13), giving an X centred on (20, 20) in the 40 box.
            path2.moveTo(13, 13)
            path2.addRelativeLine(14, 14)
            path2.addRelativeMove(-14, 0)
            path2.addRelativeLine(14, -14)
            path2.scalePath()
            val strokePaint = Paint().apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                strokeWidth = 3 * TextDirections.density
                strokeCap = Paint.Cap.ROUND
            }
            val stroker = d_2.a(dialogContext, R.color.black, strokePaint, path2, strokePaint)
            setImageDrawable(VectorIconDrawable("CrossStoreDialog", width, height, filler, stroker))
            setAccessibilityAndTouch(0, 0)
            setOnClickListener(PurchasesReceivedClickListener(this@PurchasesReceivedDialog))
        }

        // The container starts at 80% size and springs to full size on both axes. A damping ratio
        // of 0.3 is below 1, so the scale overshoots and oscillates before settling; stiffness 400
        // sets how quickly.
        findViewById<ConstraintLayout>(R.id.dialogContainer).apply {
            scaleX = 0.8f
            scaleY = 0.8f
            SpringAnimation(this, DynamicAnimation.SCALE_X, 1f).apply {
                spring.setDampingRatio(0.3f)
                spring.setStiffness(400f)
                start()
            }
            SpringAnimation(this, DynamicAnimation.SCALE_Y, 1f).apply {
                spring.setDampingRatio(0.3f)
                spring.setStiffness(400f)
                start()
            }
        }
    }
}
