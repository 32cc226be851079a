/*
 * Shows a dialog for a received donation: the sender's avatar and name, the product logo, a
 * localized heading and message, looping glow animations and a springy entrance. onCreate builds
 * everything with a locale-specific inflater and wires up the buttons. Accept disables the
 * buttons, starts a shop purchase and fades the dialog out. Reject disables them and opens a
 * ConfirmDialog whose handlers receive this dialog, and close dismisses directly.
 * fadeOutAndDismiss is the shared exit, and the companion exposes onAccept to callers outside the
 * class.
 */
package app.notification

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.Path
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.subscribeUiWith
import androidx.recyclerview.widget.x_2
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.actions.VectorIconDrawable
import app.contracts.TextDirections
import app.drawable.addRelativeLine
import app.drawable.addRelativeMove
import app.drawable.moveTo
import app.drawable.scalePath
import app.assets.loadImageByKey
import app.assets.loadProfileImage
import app.assets.setTextByKey
import app.assets.setTextWithReplacements
import app.ui.setFont
import app.ui.whenLaidOut
import app.ui.setAccessibilityAndTouch
import app.ui.animateScaleIn
import app.motion.Easings
import app.dialogs2.WindowClientDialog
import analytics.AnalyticsTracker
import app.friends4.DonationReceivedNotification
import app.friends4.DonationReceivedStatus
import util.ListUtils
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.core.view.ViewCompat
import dialog.ConfirmDialog
import dialog.isRtl
import filewalk.IconFactory
import io.sentry.d_2
import java.lang.ref.WeakReference
import java.util.Locale

class DonationReceivedDialog(
    val dialog: NotificationDialog,
    val donationReceived: DonationReceivedNotification
) : WindowClientDialog(dialog.activity, R.style.SupercellIdTheme) {

    /**
     * Set only when onCreate inflates the layout; fadeOutAndDismiss treats null as nothing to
     * fade.
     */
    private var contentView: View? = null
    private val activityRef = WeakReference(dialog.activity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the weakly held activity has been cleared, onCreate stops right after super.onCreate.
        // No content, buttons or animations are set up, and contentView stays null.
        val activity = activityRef.get() ?: return

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            // When x_2.n(activity) holds, the window goes full screen and lets touches outside it
            // pass to the windows behind.
            if (x_2.n(activity)) {
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            }
        }

        val language = SupercellId.sharedServices.config
        val locale = language.locale
        // The configured locale goes into a copy of the activity configuration, so inflated views
        // resolve resources in the app's chosen language rather than the device's. The activity's
        // own configuration is left untouched.
        val configuration = Configuration(activity.resources.configuration).apply { setLocale(locale) }
        val context = activity.createConfigurationContext(configuration)
        val layoutInflater = LayoutInflater.from(context)

        val view = layoutInflater.inflate(R.layout.dialog_notification_donation_received, null, false).also {
            contentView = it
            // 1 and 0 are ViewCompat.LAYOUT_DIRECTION_RTL and LAYOUT_DIRECTION_LTR, so the whole
            // layout mirrors for right-to-left languages.
            ViewCompat.setLayoutDirection(
                it,
                if (SupercellId.isRtl()) 1 else 0
            )
        }
        setContentView(view)

        // The content starts fully transparent and fades in over 300 ms.
        view.alpha = 0f
        view.animate()
            .setDuration(300L)
            .setInterpolator(Easings.easeOut)
            .alpha(1f)
            .start()

        val item = donationReceived.item
        // demoSuffix feeds the pass image name and both text keys; a value abc makes the logo load
        // pass_abc.png.
        val demoSuffix = ListUtils.first(item.applications)
        val status = item.status as? DonationReceivedStatus
        // The name falls back to the sender account id's display string, then to an empty string.
        // If status is not a DonationReceivedStatus, both lookups give null and the name is empty.
        val senderName = status?.name ?: status?.fromAccountId?.toDisplayString() ?: ""

        val glowOne = findViewById<ImageView>(R.id.glow_one)
        glowOne.loadImageByKey("item_flare.png", true)
        glowOne.rotationX = 180f
        // Each scale step lasts 1500 ms, so one loop that shrinks to 0.8 and grows back takes 3000
        // ms.
        val shrinkX = ObjectAnimator.ofFloat(glowOne, "scaleX", 0.8f).apply {
            interpolator = Easings.easeInOut
            duration = 1500L
        }
        val growX = ObjectAnimator.ofFloat(glowOne, "scaleX", 1f).apply {
            interpolator = Easings.easeInOut
            duration = 1500L
        }
        val shrinkY = ObjectAnimator.ofFloat(glowOne, "scaleY", 0.8f).apply {
            interpolator = Easings.easeInOut
            duration = 1500L
        }
        val growY = ObjectAnimator.ofFloat(glowOne, "scaleY", 1f).apply {
            interpolator = Easings.easeInOut
            duration = 1500L
        }
        // The outer set only groups the two pulse loops; each loop starts itself.
        AnimatorSet().apply {
            playTogether(
                listOf(
                    AnimatorSet().apply {
                        AnimatorSequences.playSequentially(
                            this,
                            listOf(shrinkX, growX)
                        )
                    },
                    AnimatorSet().apply {
                        // The Y loop waits 750 ms before its first pass only, so the Y pulse
                        // trails the X pulse by a quarter of the 3000 ms cycle.
                        AnimatorSequences.playSequentiallyDelayed(
                            this,
                            listOf(shrinkY, growY)
                        )
                    }
                )
            )
        }

        val glowTwo = findViewById<ImageView>(R.id.glow_two)
        glowTwo.loadImageByKey("item_flare.png", true)
        // glowTwo swings to -10 degrees in 900 ms, across to +10 in 1800 ms and back to 0 in 900
        // ms: a 3600 ms loop that restarts with no delay.
        val swingLeft = ObjectAnimator.ofFloat(glowTwo, "rotation", -10f).apply {
            interpolator = Easings.easeOut
            duration = 900L
        }
        val swingRight = ObjectAnimator.ofFloat(glowTwo, "rotation", 10f).apply {
            interpolator = Easings.easeInOut
            duration = 1800L
        }
        val swingBack = ObjectAnimator.ofFloat(glowTwo, "rotation", 0f).apply {
            interpolator = Easings.easeIn
            duration = 900L
        }
        AnimatorSet().apply {
            AnimatorSequences.playSequentially(
                this,
                listOf(swingLeft, swingRight, swingBack)
            )
        }

        val profileImageView = findViewById<ShapeableImageView>(R.id.senderProfileImageView)
        val profileImage = (status?.image) ?: ProfileImage.Avatar("")
        profileImageView.loadProfileImage(profileImage)

        findViewById<ImageView>(R.id.productLogoImageView)
            .loadImageByKey("pass_$demoSuffix.png", true)

        val senderView = findViewById<TextView>(R.id.senderTextView)
        senderView.setFont(R.font.supercell_text_android_md)
        senderView.text = senderName
        // 4 and 3 are View.TEXT_DIRECTION_RTL and TEXT_DIRECTION_LTR, chosen here from the
        // config's isRTL flag.
        senderView.textDirection = if (SupercellId.sharedServices.config.isRTL) 4 else 3

        val headingView = findViewById<TextView>(R.id.headingTextView)
        headingView.setFont(R.font.supercellheadline_heavy)
        // Lowercasing with Locale.ENGLISH keeps the key the same under every device locale. A type
        // value GEM with suffix abc gives the key
        // ingame_donation_received_notification_dialog_heading_abc_gem.
        val keyType = item.type.value.lowercase(Locale.ENGLISH)
        headingView.setTextByKey("ingame_donation_received_notification_dialog_heading_${demoSuffix}_$keyType", null)
        headingView.textDirection = if (SupercellId.sharedServices.config.isRTL) 4 else 3

        val messageView = findViewById<TextView>(R.id.messageTextView)
        messageView.setFont(R.font.supercell_text_android_md)
        val messageKeyType = item.type.value.lowercase(Locale.ENGLISH)
        // No replacement values are passed; the text is formatted through a BoldTitleFormatter
        // built on the root view.
        messageView.setTextWithReplacements(
            "ingame_donation_received_notification_dialog_message_${demoSuffix}_$messageKeyType",
            emptyArray(),
            BoldTitleFormatter(view)
        )
        // Direction here follows isRtl, the same check used for the layout direction
        // above.
        messageView.textDirection = if (SupercellId.isRtl()) 4 else 3

        val rejectButton = findViewById<WidthAdjustingMultilineButton>(R.id.rejectButton)
        rejectButton.setFont(R.font.supercell_text_android_bd)
        rejectButton.setTextByKey("ingame_donation_received_notification_reject_btn", null)
        rejectButton.setAccessibilityAndTouch(0, 0)
        // Reject needs the activity to host its ConfirmDialog.
        rejectButton.setOnClickListener { onReject(activity) }

        val acceptButton = findViewById<WidthAdjustingMultilineButton>(R.id.acceptButton)
        acceptButton.setFont(R.font.supercell_text_android_bd)
        acceptButton.setTextByKey("ingame_donation_received_notification_accept_btn", null)
        acceptButton.setAccessibilityAndTouch(0, 0)
        acceptButton.setOnClickListener { onAccept() }

        val closeButton = findViewById<ImageButton>(R.id.closeButton)
        val resources = activity.resources
        // Large screens get a black cross drawn from a path; phones use the shared close icon.
        val closeIcon = if (x_2.o(resources) || resources.getBoolean(R.bool.isSortOfATablet)) {
            // Both sizes scale with TextDirections.density: at 2.0 they become 86 and 88.
            val closeSize = 43 * TextDirections.density
            val closeButtonSize = 44 * TextDirections.density
            val path = Path()
            path.moveTo(14, 14)
            path.addRelativeLine(15, 16)
            path.addRelativeMove(-15, 0)
            path.addRelativeLine(15, -16)
            path.scalePath()
            val paint = Paint()
            paint.isAntiAlias = true
            paint.style = Paint.Style.STROKE
            // At density 3 the cross is stroked 9 units wide.
            paint.strokeWidth = 3 * TextDirections.density
            VectorIconDrawable(
                "CrossBlack",
                closeSize,
                closeButtonSize,
                d_2.a(context, R.color.black, paint, path, paint)
            )
        } else {
            IconFactory.createClose(context)
        }
        closeButton.setImageDrawable(closeIcon)
        closeButton.setAccessibilityAndTouch(0, 0)
        // Close dismisses at once, with no fade and no analytics event.
        closeButton.setOnClickListener { dismiss() }

        val dialogContainer = findViewById<ConstraintLayout>(R.id.dialogContainer)
        // The container starts at 80% scale and springs to full size on both axes. A damping ratio
        // of 0.3 is below 1, so it overshoots and wobbles before settling, and stiffness 400 sets
        // how quickly.
        dialogContainer.scaleX = 0.8f
        dialogContainer.scaleY = 0.8f
        val scaleXSpring = SpringAnimation(dialogContainer, DynamicAnimation.SCALE_X, 1f)
        val scaleXSettings = scaleXSpring.spring
        scaleXSettings.setDampingRatio(0.3f)
        scaleXSettings.setStiffness(400f)
        scaleXSpring.start()
        val scaleYSpring = SpringAnimation(dialogContainer, DynamicAnimation.SCALE_Y, 1f)
        val scaleYSettings = scaleYSpring.spring
        scaleYSettings.setDampingRatio(0.3f)
        scaleYSettings.setStiffness(400f)
        scaleYSpring.start()

        findViewById<ImageView>(R.id.glow_one).alpha = 0f
        findViewById<ImageView>(R.id.glow_two).alpha = 0f

        view.whenLaidOut(DelayedDismisser(this))

        findViewById<ImageView>(R.id.productLogoImageView).animateScaleIn(200L)
    }

    /**
     * All three buttons are disabled first, so no further tap can start a second purchase, a
     * reject or a close while this one is under way.
     */
    private fun onAccept() {
        findViewById<WidthAdjustingMultilineButton>(R.id.rejectButton).isEnabled = false
        findViewById<WidthAdjustingMultilineButton>(R.id.acceptButton).isEnabled = false
        findViewById<ImageButton>(R.id.closeButton).isEnabled = false
        AnalyticsTracker.trackEvent(
            SupercellId.sharedServices.analytics,
            "Donation Received Notification",
            "click"
        )
        SupercellId.sharedServices.shop
            .buyItem(donationReceived.item)
            .subscribeUiWith(
                dialog.activity,
                ConnectSuccessHandler(donationReceived),
                ConnectErrorHandler(donationReceived)
            )
        // The dialog fades out as soon as the purchase is subscribed, without waiting for its
        // result; the success and error handlers receive only the notification, not this dialog.
        fadeOutAndDismiss()
    }

    /**
     * Reject disables the same three buttons and logs the same analytics event as accept. This
     * method sends no decline itself; both ConfirmDialog handlers are given this dialog.
     */
    fun onReject(activity: Activity) {
        findViewById<WidthAdjustingMultilineButton>(R.id.rejectButton).isEnabled = false
        findViewById<WidthAdjustingMultilineButton>(R.id.acceptButton).isEnabled = false
        findViewById<ImageButton>(R.id.closeButton).isEnabled = false
        AnalyticsTracker.trackEvent(
            SupercellId.sharedServices.analytics,
            "Donation Received Notification",
            "click"
        )
        val confirmDialog = ConfirmDialog(activity)
        confirmDialog.onConfirm = DonationDeclineHandler(this)
        confirmDialog.onDecline = DonationDeclineEnabler(this)
        confirmDialog.show()
    }

    /**
     * Fades the content out over 150 ms and lets DismissOnAnimationEnd dismiss the dialog; when
     * onCreate never set contentView, it dismisses straight away.
     */
    fun fadeOutAndDismiss() {
        val view = contentView
        if (view != null) {
            view.animate()
                .setDuration(150L)
                .setInterpolator(Easings.easeOut)
                .alpha(0f)
                .setListener(DismissOnAnimationEnd(this))
                .start()
        } else {
            dismiss()
        }
    }

    companion object {
        const val NONE = 0

        /**
         * Static entry point so code outside the class can trigger the private onAccept.
         */
        @JvmStatic
        fun onAccept(dialog: DonationReceivedDialog) = dialog.onAccept()
    }
}
