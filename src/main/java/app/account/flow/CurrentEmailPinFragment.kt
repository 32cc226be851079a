/*
 * First PIN page of the change-email flow: it shows the current email in the subtitle, takes a PIN
 * and sends it with the stored current-email state to verifyCurrentEmail. Views come from
 * getOrNull, whose cache is valid between onViewCreated and onDestroyView. While its view exists,
 * the fragment is a result listener on what x_2.h returns. Through that listener, onResult
 * re-enables the two buttons that submitCurrentEmailPin disables.
 */
package app.account.flow

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import app.dialogs2.ButtonClickListener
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

class CurrentEmailPinFragment : ChangeEmailBaseFragment(), ResultListener {

    /**
     * Maps view ids to views of the current hierarchy; it must be emptied when the view is
     * destroyed, or later lookups would return detached views.
     */
    val viewCache = LinkedHashMap<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    /**
     * Returns 0 here, against 1 on the future-email page.
     */
    override val startTab: Int? get() {
        return 0
    }

    /**
     * Before the view exists, getOrNull returns null, so the subtitle refresh and the PIN reset
     * are both skipped.
     */
    override fun onAttachHook() {
        showCurrentEmailSubtitle()
        val pinEditText: PinEntryView? = getOrNull(R.id.pinEditText)
        pinEditText?.setPin("")
    }

    // Looks a view up in the fragment's root view once and caches it.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getOrNull(id: Int): T? {
        // A miss with no root view, or an id absent from the hierarchy, returns null without
        // caching, so a later call tries again. T is unchecked: a wrong type fails with
        // ClassCastException only where the caller uses the result.
        var cached = viewCache[id]
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached as T?
    }

    fun showCurrentEmailSubtitle() {
        val currentEmail = getChangeEmailDetails()?.currentEmail ?: return


        val subtitle = getOrNull<TextView>(R.id.subtitleTextView) ?: return
        val emailSpannable = SpannableStringBuilder()
        // The display-formatted email is passed with a black ForegroundColorSpan and
        // SPAN_EXCLUSIVE_EXCLUSIVE, the flag under which text inserted at either edge is not
        // coloured.
        o0_2.b(emailSpannable, EmailValidator.formatForDisplay(currentEmail), ForegroundColorSpan(ContextCompat.getColor(requireContext(), com.sellerex.id.R.color.black)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The formatted email is supplied under the name "email address" for the text of the given
        // key; no callback is set.
        subtitle.setTextWithReplacements(
            textKey = "account_settings_change_email_verify_current_email_subtitle",
            replacements = arrayOf(
                Pair("email address", emailSpannable)
            ),
            callback = null
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The future-email page inflates the same layout; only text keys, listeners and the
        // verification call differ.
        return inflater.inflate(com.sellerex.id.R.layout.fragment_change_email_enter_pin_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the addListener from onViewCreated; onResult's non-null assertions would throw
        // once the view and cache are gone.
        val dialogActivity = x_2.h(this)
        dialogActivity?.removeListener(this)
        clearViewCache()
    }


    override fun onResume() {
        super.onResume()
        // post defers the paste until after onResume returns; it runs on every resume, not only
        // the first.
        val pinEntryView: PinEntryView? = getOrNull(R.id.pinEditText)
        pinEntryView?.let {
            it.post {
                it.pasteFromClipboard()
            }
        }
    }

    override fun onResult(dialog: AnimatedDialogFragment) {
        // Any dialog result reported to this listener turns both buttons back on.
        val positiveButton: WidthAdjustingMultilineButton? = getOrNull(R.id.positive_button)
        positiveButton!!.isEnabled = true
        val negativeButton: WidthAdjustingMultilineButton? = getOrNull(R.id.negative_button)
        negativeButton!!.isEnabled = true
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val dialogActivity = x_2.h(this)
        dialogActivity?.addListener(this)
        // requireNotNull throws IllegalArgumentException if the layout lacks the PIN view or
        // either button, so a mismatched layout fails here rather than on first tap.
        val pinEditText: PinEntryView = requireNotNull(getOrNull(R.id.pinEditText))
        showCurrentEmailSubtitle()
        val negativeButton: WidthAdjustingMultilineButton = requireNotNull(getOrNull(R.id.negative_button))
        negativeButton.setTextByKey("account_settings_change_email_verify_current_email_button_negative", null)
        getOrNull<WidthAdjustingMultilineButton>(R.id.negative_button)!!
            .setOnClickListener(ButtonClickListener(1, this))
        val positiveButton: WidthAdjustingMultilineButton = requireNotNull(getOrNull(R.id.positive_button))
        positiveButton.setTextByKey("account_settings_change_email_verify_current_email_button_positive", null)
        getOrNull<WidthAdjustingMultilineButton>(R.id.positive_button)!!
            .setOnClickListener(ProtectionClickListener(this, 0))
        // Confirm starts dimmed unless the PIN is already full; CurrentPinChangedLambda keeps it
        // in step on each change.
        getOrNull<WidthAdjustingMultilineButton>(R.id.positive_button)!!.setTextDimmed(!pinEditText.isFull)
        pinEditText.onPinChangedListener = CurrentPinChangedLambda(this)
    }

    companion object {
        @JvmStatic
        fun submitCurrentEmailPin(fragment: CurrentEmailPinFragment) {
            // Both buttons are disabled before any check, and onResult is the only place in this
            // class that enables them again, so a second tap cannot start another request.
            fragment.getOrNull<WidthAdjustingMultilineButton>(R.id.positive_button)!!.isEnabled = false
            fragment.getOrNull<WidthAdjustingMultilineButton>(R.id.negative_button)!!.isEnabled = false
            val currentEmailState = fragment.getChangeEmailDetails()?.currentEmailState
            val pin = fragment.getOrNull<PinEntryView>(R.id.pinEditText)!!.text.toString()
            // With no current email state, nothing is sent and "generic" is shown; an incomplete
            // PIN gives "invalid_pin" instead.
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
                    val call = SupercellId.sharedServices.identifierApi.verifyCurrentEmail(
                        currentEmailState,
                        pin
                    )
                    // Success stores the current email's token and advances, while failures go to the
                    // change-email error branch.
                    t0_2.w(call, fragment, EmailOrProtectionUpdater.EMAIL, SubscribeErrorHandler.EMAIL_CHANGE, null, 8)
                }
            }
        }


    }
}
