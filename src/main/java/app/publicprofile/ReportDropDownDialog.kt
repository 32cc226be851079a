/*
 * Shows a drop-down of profile actions: show QR code, share link, report name and report image.
 * The arguments bundle decides which buttons and separators appear, and each button gets a
 * listener built from those same arguments. The container starts transparent and is handed to
 * PopupEnterAnimator, along with the anchor rectangle, once it has been laid out. Dismissal adds a
 * scale-down of the container on top of the base dismissal.
 */
package app.publicprofile

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.contracts.TextDirections
import app.dialogs2.AnimatedDialogFragment
import app.motion.Easings
import app.ui.whenLaidOut
import assets.AssetIcons
import com.sellerex.id.R
import com.sellerex.id.model.IdSocialAccount
import kotlin.math.roundToInt

class ReportDropDownDialog : AnimatedDialogFragment() {

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * When true, a tap anywhere on the root view dismisses the dialog.
     */
    private val dismissOnTap = true
    private val animationDuration = 70L

    override val exitDuration: Long get() = animationDuration

    /**
     * Scales the container down to 0.7 over the same 70 ms that exitDuration reports, so the
     * exit and the scale end together.
     */
    override fun dismissWithAnimation() {
        super.dismissWithAnimation()
        // Once the view is gone the container is null, and only the base dismissal runs.
        val container = view?.findViewById<FrameLayout>(R.id.dialogContainer)

        container?.animate()?.run {
            duration = animationDuration
            interpolator = Easings.easeOut
            scaleX(0.7f)
            scaleY(0.7f)
            start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called in onCreate, before the dialog is created, so the theme takes effect.
        setStyle(STYLE_NORMAL, R.style.SupercellIdInfoDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_report_drop_down, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (dismissOnTap) {
            view.setOnClickListener { dismiss() }
        }

        // A missing anchor, or one that is not a Rect, falls back to an empty Rect at the origin.
        val anchorRect = arguments?.getParcelable<Parcelable>("rect") as? Rect ?: Rect()

        val account = arguments?.getParcelable<IdSocialAccount>("account")
        val accountId = account?.accountId
        val name = arguments?.getString("name")
        val imageUrl = arguments?.getString("imageUrl")
        val qrCodeUrl = arguments?.getString("qrCodeUrl")
        val universalLink = arguments?.getString("universalLink")

        view.findViewById<TextView>(R.id.button_show_qr_code_title)?.apply {
            // Each icon is bounded to a square of 25 times the density: at a density of 2.0 the
            // Rect is 50 by 50 pixels.
            AssetIcons.setIcon(this, "AccountIcon.png", Rect(0, 0, (TextDirections.density * 25).roundToInt(), (TextDirections.density * 25).roundToInt()))
        }

        view.findViewById<TextView>(R.id.button_share_link_title)?.apply {
            AssetIcons.setIcon(this, "ui_icon_share.png", Rect(0, 0, (TextDirections.density * 25).roundToInt(), (TextDirections.density * 25).roundToInt()))
        }

        view.findViewById<TextView>(R.id.button_report_name_title)?.apply {
            AssetIcons.setIcon(this, "ui_icon_report_name.png", Rect(0, 0, (TextDirections.density * 25).roundToInt(), (TextDirections.density * 25).roundToInt()))
        }

        view.findViewById<TextView>(R.id.button_report_image_title)?.apply {
            AssetIcons.setIcon(this, "ui_icon_report_image.png", Rect(0, 0, (TextDirections.density * 25).roundToInt(), (TextDirections.density * 25).roundToInt()))
        }

        // A report button needs both an account id and the value to report, so a name without an
        // account id hides the name report.
        val isNameReportable = !(accountId == null || name == null)
        val isImageReportable = !(accountId == null || imageUrl == null)

        view.findViewById<View>(R.id.button_show_qr_code)?.apply {
            visibility = if (qrCodeUrl == null)
                View.GONE
            else
                View.VISIBLE
        }

        // Separators only show between two visible buttons
        view.findViewById<View>(R.id.separator_1)?.apply {
            // For example, with a QR code URL but no link and nothing reportable, only the QR
            // button shows and this separator hides.
            visibility = if (qrCodeUrl == null || (universalLink == null && !isNameReportable && !isImageReportable))
                View.GONE
            else
                View.VISIBLE
        }

        view.findViewById<View>(R.id.button_share_link)?.apply {
            visibility = if (universalLink == null)
                View.GONE
            else
                View.VISIBLE
        }

        view.findViewById<View>(R.id.separator_2)?.apply {
            // This separator needs the share button plus at least one report button; a link with
            // nothing reportable hides it.
            visibility = if (universalLink == null || (!isNameReportable && !isImageReportable))
                View.GONE
            else
                View.VISIBLE
        }

        view.findViewById<View>(R.id.button_report_name)?.apply {
            visibility = if (isNameReportable)
                View.VISIBLE
            else
                View.GONE
        }

        view.findViewById<View>(R.id.separator_3)?.apply {
            // This separator sits between the two report buttons, so it needs both of them.
            visibility = if (isNameReportable && isImageReportable)
                View.VISIBLE
            else
                View.GONE
        }

        view.findViewById<View>(R.id.button_report_image)?.apply {
            visibility = if (isImageReportable)
                View.VISIBLE
            else
                View.GONE
        }

        view.findViewById<View>(R.id.button_show_qr_code)?.apply {
            // Listeners are attached to hidden buttons too, and receive the arguments as they are,
            // nulls included.
            setOnClickListener(ProfileActionsListener(qrCodeUrl, this@ReportDropDownDialog, account, name))
        }

        view.findViewById<View>(R.id.button_share_link)?.setOnClickListener(ShareProfileListener(this, universalLink))

        view.findViewById<View>(R.id.button_report_name)?.apply {
            setOnClickListener(ReportUserListener(accountId, name, this@ReportDropDownDialog))
        }

        view.findViewById<View>(R.id.button_report_image)?.apply {
            setOnClickListener(ReportImageListener(accountId, imageUrl, this@ReportDropDownDialog))
        }

        val dialogContainer = view.findViewById<FrameLayout>(R.id.dialogContainer)
        // Zero alpha keeps the container invisible until the animator given to whenLaidOut runs
        // after layout.
        dialogContainer.alpha = 0f

        dialogContainer.whenLaidOut(PopupEnterAnimator(this@ReportDropDownDialog, view, anchorRect))
    }

}
