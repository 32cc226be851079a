/*
 * Second PIN page of the change-email flow: it shows the future email in the subtitle and sends
 * the entered PIN with futureEmailState to verifyFutureEmail. Its lifecycle matches the
 * current-email page. Views come from a cache valid between onViewCreated and onDestroyView, and
 * the fragment is a result listener while its view exists. submitFutureEmailPin disables both
 * buttons until onResult enables them.
 */
package app.account.flow

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.x_2
import app.assets.setTextByKey
import app.assets.setTextWithReplacements
import app.authentication.ServiceHelpers
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ResultListener
import app.ui.EmailValidator
import app.ui.setTextDimmed
import androidx.core.content.ContextCompat
import com.android.billingclient.api.o0_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton

class FutureEmailPinFragment : ChangeEmailBaseFragment(), ResultListener {

    /**
     * Id-to-view cache for the current hierarchy; clearing it on view destruction keeps lookups
     * from returning detached views.
     */
    val viewCache = LinkedHashMap<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    /**
     * pageType is always 1, against 0 on the current-email page.
     */
    override val startTab: Int? get() {
        return pageType
    }

    /**
     * Both steps rely on getOrNull, so they do nothing if called before the view exists.
     */
    override fun onAttachHook() {
        showFutureEmailSubtitle()
        val pinEditText: PinEntryView? = getOrNull(R.id.pinEditText)
        pinEditText?.setPin("")
    }

    // Looks a view up in the fragment's root view once and caches it.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getOrNull(id: Int): T? {
        // Misses are not cached when the root view or the id is absent, so a later call retries;
        // the generic cast is unchecked and fails only where the result is used.
        var cached = viewCache[id]
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached as T?
    }

    fun showFutureEmailSubtitle() {
        // A missing detail, future email or subtitle view ends the method with the subtitle
        // unchanged.
        val futureEmailAddress = getChangeEmailDetails()?.futureEmail ?: return
        val subtitle = getOrNull<TextView>(R.id.subtitleTextView) ?: return
        val formattedEmail = SpannableStringBuilder()
        // 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the flag the current-email page
        // passes by name.
        o0_2.b(
            formattedEmail,
            EmailValidator.formatForDisplay(futureEmailAddress),
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), com.sellerex.id.R.color.black)),
            33
        )
        // The email spannable is supplied under the name "email address" for the future-email
        // subtitle text.
        subtitle.setTextWithReplacements(
            textKey = "account_settings_change_email_verify_future_email_subtitle",
            replacements = arrayOf(
                Pair("email address", formattedEmail)
            ),
            callback = null
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.sellerex.id.R.layout.fragment_change_email_enter_pin_page, container, false)
    }

    override fun onDestroyView() {
        // Removing the listener matters because onResult asserts its buttons non-null, which fails
        // once the view is gone.
        super.onDestroyView()
        val dialogActivity = x_2.h(this)
        dialogActivity?.removeListener(this)
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        // The paste is posted so it runs after onResume returns, and it is tried again on every
        // resume.
        val pinEntryView: PinEntryView? = getOrNull(R.id.pinEditText)
        pinEntryView?.let {
            it.post {
                it.pasteFromClipboard()
            }
        }
    }

    override fun onResult(dialog: AnimatedDialogFragment) {
        // Re-enables both buttons that submitFutureEmailPin disabled, on any dialog result.
        val negativeButton: WidthAdjustingMultilineButton? = getOrNull(R.id.negative_button)
        negativeButton!!.isEnabled = true
        val positiveButton: WidthAdjustingMultilineButton? = getOrNull(R.id.positive_button)
        positiveButton!!.isEnabled = true

    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val dialogActivity = x_2.h(this)
        dialogActivity?.addListener(this)
        // requireNotNull throws IllegalArgumentException if the shared layout lacks the PIN view
        // or either button.
        val pinEditText: PinEntryView = requireNotNull(getOrNull(R.id.pinEditText))
        showFutureEmailSubtitle()
        val negativeButton: WidthAdjustingMultilineButton = requireNotNull(getOrNull(R.id.negative_button))
        negativeButton.setTextByKey("account_settings_change_email_verify_future_email_button_negative", null)
        getOrNull<WidthAdjustingMultilineButton>(R.id.negative_button)!!
            .setOnClickListener(FragmentClickListener(0, this))
        val confirmButton: WidthAdjustingMultilineButton = requireNotNull(getOrNull(R.id.positive_button))
        confirmButton.setTextByKey("account_settings_change_email_verify_future_email_button_positive", null)
        getOrNull<WidthAdjustingMultilineButton>(R.id.positive_button)!!
            .setOnClickListener(TargetClickListener(this, 0))
        // Confirm starts dimmed unless the PIN is already full; PinEntryLambda with kind 0 updates
        // it on each change.
        getOrNull<WidthAdjustingMultilineButton>(R.id.positive_button)!!.setTextDimmed(!pinEditText.isFull)
        pinEditText.onPinChangedListener = PinEntryLambda(this, 0)
    }

    val pageType: Int = 1

    companion object {
        const val DEFAULT_INDEX = 0


        @JvmStatic
        fun submitFutureEmailPin(fragment: FutureEmailPinFragment) {
            // Disabled buttons ignore taps, so no second request can start before onResult runs.
            fragment.getOrNull<WidthAdjustingMultilineButton>(R.id.positive_button)!!.isEnabled = false
            fragment.getOrNull<WidthAdjustingMultilineButton>(R.id.negative_button)!!.isEnabled = false
            // The state checked and sent is futureEmailState, held in the local named
            // currentEmailState.
            val currentEmailState = fragment.getChangeEmailDetails()?.futureEmailState
            val pin = fragment.getOrNull<PinEntryView>(R.id.pinEditText)!!.text.toString()
            // No state shows "generic" and an incomplete PIN shows "invalid_pin"; only a full PIN
            // with a state reaches verifyFutureEmail.
            if (currentEmailState == null) {
                val callback = x_2.h(fragment)
                if (callback != null) {
                    val activityRef = MainActivity.activityRef
                    callback.showErrorMessageDialog("generic", null)
                }
            } else {
                val pinEntryView = fragment.getOrNull<PinEntryView>(R.id.pinEditText)!!
                if (!pinEntryView.isFull) {
                    val dialogActivity = x_2.h(fragment)
                    if (dialogActivity != null) {
                        val activityRef = MainActivity.activityRef
                        dialogActivity.showErrorMessageDialog("invalid_pin", null)
                    }
                } else {
                    val call = SupercellId.sharedServices.identifierApi.verifyFutureEmail(
                        currentEmailState,
                        pin
                    )
                    // Here the handlers are the single objects UpdateFutureEmailAction and
                    // ChangeEmailErrorHandler rather than id-selected instances.
                    t0_2.w(call, fragment, UpdateFutureEmailAction, ChangeEmailErrorHandler, null, 8)
                }
            }
        }
    }
}
