package app.dialogs2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import app.contracts.TextDirections.density
import app.drawables.setAssetDrawable
import app.motion.Easings
import app.ui.ImageLoader
import com.sellerex.id.R
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.view.WidthAdjustingMultilineTextView
import kotlin.math.roundToInt

/**
 * QrCodeDialogFragment: Displays a dialog containing a QR code together with the name of the
 * account or code it belongs to.
 */
class QrCodeDialogFragment : AnimatedDialogFragment() {

    companion object {
        const val ZERO = 0
        private const val URL_QR_CODE = "qrCodeUrl"
        private const val ACCOUNT = "account"
        private const val NAME = "name"
    }

    /**
     * Also the length of the dismiss scale-down, so the exit shrink takes 70 ms.
     */
    val animationDuration = 70L
    private val clickDismissEnabled = true

    override fun dismissWithAnimation() {
        super.dismissWithAnimation()
        // Runs after the base dismissal has started and shrinks the container to 0.7 of its size
        // at the same time.
        findViewCached(R.id.dialogContainer)?.animate()?.apply {
            setDuration(animationDuration)
            setInterpolator(Easings.easeOut)
            scaleX(0.7f)
            scaleY(0.7f)
            start()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
        = inflater.inflate(R.layout.fragment_qr_code_dialog, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // If enabled, a click on the dialog's view dismisses it
        if (clickDismissEnabled) {
            // The listener sits on the root view, so a tap on the area around the container also
            // dismisses the dialog.
            view.setOnClickListener { dismissWithAnimation() }
        }

        val qrCodeUrl = arguments?.getString(URL_QR_CODE)
        val account = arguments?.getParcelable<IdSocialAccount>(ACCOUNT)
        val name = arguments?.getString(NAME)

        // Set the icon, text and color of the QR code title
        initializeAccountName(name, account, view.context)

        // Start downloading the QR code bitmap and bind it to the qrImage
        loadQrCodeBitmap(qrCodeUrl)

        // The container starts at 0.8. A damping ratio of 0.3 lets the scale overshoot before it
        // settles.
        with(findViewCached(R.id.dialogContainer) as FrameLayout) {
            scaleX = 0.8f
            scaleY = 0.8f

            // Start the spring animation for scaling up the dialog
            SpringAnimation(this, DynamicAnimation.SCALE_X, 1f).apply {
                spring.dampingRatio = 0.3f
                spring.stiffness = 400f
            }.start()
            SpringAnimation(this, DynamicAnimation.SCALE_Y, 1f).apply {
                spring.dampingRatio = 0.3f
                spring.stiffness = 400f
            }.start()
        }
    }

    /**
     * Sets the icon, the text and the text color of the QR code dialog title.
     *
     * @param name    The name passed in as a navigation argument; used as the title if present
     * @param account The social account whose key is shown when no name is given
     * @param context The context used to resolve the text color
     */
    private fun initializeAccountName(name: String?, account: IdSocialAccount?, context: Context) {
        (findViewCached(R.id.qr_code_title) as WidthAdjustingMultilineTextView?)?.let {
            // Icon bounds are 25×23 dp. At density 2.0 that is 50×46 px.
            setAssetDrawable(it,
                "AccountIcon.png",
                Rect(
                    0,
                    0,
                    (25 * density).roundToInt(),
                    (23 * density).roundToInt()))
        }

        (findViewCached(R.id.qr_code_title) as WidthAdjustingMultilineTextView?)?.let { vQrCodeTitle ->
            if (name != null) {
                // A given name wins over the account key. With neither, the title text is null.
                vQrCodeTitle.text = name
            } else {
                vQrCodeTitle.text = account?.accountKey
            }
        }

        (findViewCached(R.id.qr_code_title) as WidthAdjustingMultilineTextView?)?.let { vQrCodeTitle ->
            if (name == null) {
                // Gray marks the account-key fallback, and black marks an explicit name. This
                // matches the text choice above.
                vQrCodeTitle.setTextColor(ContextCompat.getColor(context, R.color.gray40))
            } else {
                vQrCodeTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        }
    }

    /**
     * Starts the Asynchronous Download of the QR code bitmap and binds it to the qrImage
     *
     * @param qrCodeUrl The navigation argument that describes the location to download the bitmap
     * from
     */
    private fun loadQrCodeBitmap(qrCodeUrl: String?) {
        if (qrCodeUrl != null) {
            // A load starts only for a non-null URL. Otherwise the image stays as inflated.
            ImageLoader.loadBitmap(qrCodeUrl)?.let { bitmapLoad ->
                androidx.core.widget.t0_2.z(bitmapLoad, this) { dialog: QrCodeDialogFragment, bitmap: Bitmap ->
                    (dialog.findViewCached(R.id.qr_code) as ImageView?)?.setImageBitmap(bitmap)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is emptied after teardown, so views of the destroyed hierarchy are not handed
        // out for a new view.
        clearViewCache()
    }

    private val cachedViews = mutableMapOf<Int, View>()
    override fun clearViewCache() = cachedViews.clear()

    /**
     * Only hits are cached. With no root view or no match this returns null, and the lookup runs
     * again on the next call.
     */
    fun findViewCached(id: Int): View? {
        var cached = cachedViews[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            cachedViews[id] = cached
        }
        return cached
    }
}
