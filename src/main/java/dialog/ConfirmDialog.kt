/*
 * Shows a localized two-button confirmation dialog over an activity, with fixed string keys for
 * declining a received donation. onCreate builds a context in the SDK's configured locale and
 * inflates the layout from it. It then fills the title, description and button labels from string
 * keys, and gives the OK and cancel buttons click handlers that receive this dialog and its root
 * view. The root fades in over 300 ms while the container springs up from 80% scale.
 * fadeOutAndDismiss reverses the fade in 150 ms and dismisses only when that fade ends, through
 * DismissListener.
 */
package dialog

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.x_2
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.dialogs2.WindowClientDialog
import lanrorex.ProtectionActionClickListener
import lanrorex.ResetOrOkClickListener
import app.motion.Easings
import app.notification.DonationDeclineEnabler
import app.notification.DonationDeclineHandler
import sound.SoundEffect
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import app.assets.setTextByKey
import app.assets.setTextWithReplacementMap
import app.ui.setAccessibilityAndTouch
import app.ui.setFont
import androidx.core.view.ViewCompat
import viewcompat.ViewCompatTags
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.WeakHashMap

class ConfirmDialog(activity : Activity) : WindowClientDialog(activity, R.style.SupercellIdTheme) {

    /**
     * Held weakly so the dialog does not keep the activity alive; onCreate stops early once the
     * activity has been collected.
     */
    val activityRef: WeakReference<Activity> = WeakReference(activity)
    @JvmField
    var onConfirm: ((ConfirmDialog) -> Unit)? = null
    @JvmField
    var onDecline: ((ConfirmDialog) -> Unit)? = null
    /**
     * These are localization keys, not display text; onCreate resolves them through
     * setTextWithReplacementMap and setTextByKey.
     */
    val titleKey: String = "account_received_donation_confirm_decline_heading"
    val confirmKey: String = "account_received_donation_confirm_decline_btn_confirm"
    val cancelKey: String = "account_received_donation_confirm_decline_btn_cancel"
    /**
     * Nullable: when null, the description text is never set and the description view is hidden,
     * the same as for an empty key.
     */
    val descriptionKey: String? = "account_received_donation_confirm_decline_description"
    /**
     * Optional single placeholder for the title, turned into a one-entry replacement map in
     * onCreate; null gives an empty map.
     */
    val titleParams: Pair<String, String>? = null
    val descriptionParams: Pair<String, String>? = null
    /**
     * When true, onCreate gives the OK button the destructive background and a black shadow.
     */
    val destructive: Boolean = false

    /**
     * Fades contentView to transparent over 150 ms; DismissListener dismisses the dialog only at
     * the end of the fade, so the dialog stays up until the view is invisible.
     */
    fun fadeOutAndDismiss(contentView: View) {
        val animator = contentView.animate()
        animator.setDuration(150).setInterpolator(Easings.easeOut).alpha(0.0f).setListener(DismissListener(this)).start()
    }

    fun setOnConfirmListener(onConfirmListener: DonationDeclineEnabler) {
        onConfirm = onConfirmListener
    }

    fun setOnDeclineListener(onDeclineListener: DonationDeclineHandler) {
        onDecline = onDeclineListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate; if the activity is gone, returns before any content view is
        // set.
        val activity: Activity = activityRef.get() ?: return
        requestWindowFeature(1)
        val window: Window? = window
        if (window != null) {
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            // When x_2.n is true for the activity, the window goes fullscreen and touches outside
            // it pass through to the windows behind.
            if (x_2.n(activity)) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            }
        }
        val supercellId: SupercellId = SupercellId
        val locale: Locale = supercellId.sharedServices.config.locale
        // Copies the activity configuration before setting the locale, so the activity's own
        // configuration is untouched while resources and the inflater use the SDK locale instead
        // of the device one.
        val configuration: Configuration = Configuration(activity.resources.configuration)
        configuration.setLocale(locale)
        val configurationContext: Context = activity.createConfigurationContext(configuration)
        val resources: Resources = configurationContext.resources
        val inflater = LayoutInflater.from(configurationContext)
        val root : ViewGroup? = null
        val attachToRoot : Boolean = false

        val inflate: View = inflater.inflate(R.layout.dialog_confirm, root, attachToRoot)
        // ViewCompat reads 1 as right-to-left and 0 as left-to-right, picked from the SDK's isRtl.
        val layoutDirection = if (supercellId.isRtl()) 1 else 0
        val viewNames: WeakHashMap<View, String> = ViewCompatTags.tags
        ViewCompat.setLayoutDirection(inflate, layoutDirection)
        setContentView(inflate)
        val currentView = inflate
        // Starts fully transparent and fades in over 300 ms, twice as long as the fade-out.
        currentView.alpha = 0.0f
        currentView.animate().setDuration(300).setInterpolator(Easings.easeOut).alpha(1.0f).start()

        if (destructive) {
            // The shadow's y offset comes from an integer resource, so it matches the primary
            // button setting.
            ViewCompat.setBackground(findViewById<WidthAdjustingMultilineButton>(R.id.okButton), ResourcesCompat.getDrawable(resources, R.drawable.button_destructive_bg, null))

            findViewById<WidthAdjustingMultilineButton>(R.id.okButton)?.let {
                it.setShadowLayer(1.0f, 0.0f, resources.getInteger(R.integer.primary_button_shadowDy).toFloat(), ResourcesCompat.getColor(resources, R.color.black, null))
            }
        }
        findViewById<TextView>(R.id.dialogTitleTextView)!!.let {
            it.setFont(R.font.supercell_text_android_md)
        }
        findViewById<TextView>(R.id.dialogTitleTextView)!!.let {
            val textKey : String = titleKey
            // Example: titleParams of "count" to "3" becomes mapOf("count" to "3"); a null
            // titleParams leaves the map empty.
            var params : Map<String, String> = emptyMap()
            val parameters = titleParams

            if (parameters != null) {
                val (paramName, paramValue) = parameters
                params = mapOf(paramName to paramValue)
            }

            it.setTextWithReplacementMap(textKey, params, null, null)
        }
        // Without a key the text is not set at all; the visibility step below then hides the view.
        if (descriptionKey != null) {
            findViewById<TextView>(R.id.dialogTextTextView)!!.let {
                val textKey : String = descriptionKey
                var params : Map<String, String> = emptyMap()
                val parameters = descriptionParams

                if (parameters != null) {
                    val (paramName, paramValue) = parameters
                    params = mapOf(paramName to paramValue)
                }

                it.setTextWithReplacementMap(textKey, params, null, null)
            }
        }
        findViewById<TextView>(R.id.dialogTextTextView)!!.let {
            it.setFont(R.font.supercell_text_android_md)
        }

        // Visible (0) only for a non-null, non-empty descriptionKey; every other case sets 8,
        // which removes the view from the layout.
        findViewById<TextView>(R.id.dialogTextTextView)!!.let {
            if (descriptionKey != null) {
                if (descriptionKey.isNotEmpty()) {
                    it.visibility = 0
                    return@let
                }
            }
            it.visibility = 8
        }
        findViewById<WidthAdjustingMultilineButton>(R.id.okButton)!!.let {
            it.setFont(R.font.supercell_text_android_bd)
        }

        findViewById<WidthAdjustingMultilineButton>(R.id.okButton)!!.let {
            val sounds : Array<SoundEffect> = SoundEffect.ALL

            it.setAccessibilityAndTouch(0, 0)

            it.setTextByKey(confirmKey, null)
            // Both click handlers get this dialog and the root view inflated above.
            it.setOnClickListener(ResetOrOkClickListener(this, inflate))
        }
        findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton)!!.let {
            it.setFont(R.font.supercell_text_android_bd)
        }

        findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton)!!.let {
            it.setAccessibilityAndTouch(0, 1)

            it.setTextByKey(cancelKey, null)
            // Receives the same dialog and root view as the OK button's handler.
            it.setOnClickListener(ProtectionActionClickListener(this, inflate))
        }
        findViewById<LinearLayout>(R.id.dialogContainer)!!.let {
            // The container starts at 80% scale. Both axes get springs with the same damping and
            // stiffness, so X and Y scale move in step.
            it.scaleX = 0.8f
            it.scaleY = 0.8f

            // Damping 0.3 is below 1, so each axis overshoots 1.0 and oscillates before it
            // settles.
            val scaleXSpring = SpringAnimation(it, DynamicAnimation.SCALE_X, 1.0f)
            val scaleXConfiguration = scaleXSpring.spring
            scaleXConfiguration.setDampingRatio(0.3f)
            scaleXConfiguration.setStiffness(400.0f)
            scaleXSpring.start()

            val scaleYSpring = SpringAnimation(it, DynamicAnimation.SCALE_Y, 1.0f)
            val scaleYConfiguration = scaleYSpring.spring
            scaleYConfiguration.setDampingRatio(0.3f)
            scaleYConfiguration.setStiffness(400.0f)
            scaleYSpring.start()
        }
    }

    companion object {
        const val FLAGS = 0
        const val DEFAULT_ID = 0
    }

}
