/*
 * Second page of the flow, where the user enters a PIN for the account's email. The subtitle names
 * the address from the parent's details. The PIN field is cleared on attach and filled from the
 * clipboard on resume, and the positive button is dimmed unless the field is full. Submitting
 * disables both buttons, checks for an email state and a full PIN, then calls disableWithPin;
 * onResult re-enables the buttons.
 */
package app.deactivate

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.subscribeUiWith
import androidx.recyclerview.widget.x_2.h
import app.assets.setTextWithReplacements
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ResultListener
import app.authentication.ServiceHelpers
import app.ui.EmailValidator
import app.ui.setTextDimmed
import androidx.core.content.ContextCompat
import com.android.billingclient.api.b
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton

class EnterEmailPinFragment : DeactivateAccountProtectionPageFragment(), ResultListener {
    private val viewCache = LinkedHashMap<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    override val startTab: Int? get() = Companion.startTab

    override fun onAttachHook() {
        showEmailSubtitle()
        findCachedView(R.id.pinEditText)?.apply {
            this as PinEntryView
            // Clears any earlier entry, so each attach starts with an empty PIN.
            setPin("")
        }

    }

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            // A miss is not cached when there is no view yet, so lookups made before onCreateView
            // retry later.
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    private fun showEmailSubtitle() {
        // When details or its email is null, nothing is set and the layout's own subtitle text
        // stays.
        details?.email?.also {
            findCachedView(R.id.subtitleTextView)?.apply {
                this as TextView
                val emailText = SpannableStringBuilder()
                // The subtitle shows the address in its display form, styled in black.
                emailText.b(EmailValidator.formatForDisplay(it), ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The "email address" placeholder in the localized text is replaced by the styled
                // span built above.
                setTextWithReplacements("disable_account_protection_enter_email_pin_description", arrayOf<Pair<String, CharSequence>>("email address" to emailText), null)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_deactivate_account_protection_enter_email_pin_page, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the addListener call in onViewCreated, so this fragment stops receiving results
        // once its views are gone.
        h()?.removeListener(this as ResultListener)
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        findCachedView(R.id.pinEditText)?.apply {
            this as PinEntryView
            // The paste is posted to the view's queue, so it runs after onResume has returned.
            post {
                this.pasteFromClipboard()
            }
        }
    }

    /**
     * Re-enables the two buttons that submitPinAndDeactivate disabled.
     */
    override fun onResult(dialog: AnimatedDialogFragment) {
        (findCachedView(R.id.positive_button) as WidthAdjustingMultilineButton).isEnabled = true
        (findCachedView(R.id.negative_button) as WidthAdjustingMultilineButton).isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here and removed in onDestroyView, so the registration follows the view's
        // lifetime.
        h()?.addListener(this as ResultListener)

        showEmailSubtitle()

        (findCachedView(R.id.negative_button) as WidthAdjustingMultilineButton).setOnClickListener {
            requireActivity().onBackPressed()
        }
        (findCachedView(R.id.positive_button) as WidthAdjustingMultilineButton).setOnClickListener {
            submitPinAndDeactivate()
        }
        (findCachedView(R.id.positive_button) as WidthAdjustingMultilineButton).setTextDimmed(!(findCachedView(R.id.pinEditText) as PinEntryView).isFull)

        (findCachedView(R.id.pinEditText) as PinEntryView).onPinChangedListener = PinChangeLambda(this)
    }

    private fun submitPinAndDeactivate() {
        // Disable both buttons; onResult enables them again
        (findCachedView(R.id.positive_button) as WidthAdjustingMultilineButton).isEnabled = false
        (findCachedView(R.id.negative_button) as WidthAdjustingMultilineButton).isEnabled = false

        // Read at submit time from the parent's details, because disableWithPin needs it along
        // with the PIN.
        val emailState = details?.emailState
        val pin = (findCachedView(R.id.pinEditText) as PinEntryView).text.toString()
        // The first matching branch wins: missing email state, then an incomplete PIN, then the
        // request.
        when {
            // Checked before the PIN, so a missing email state shows the generic error even when
            // the PIN is full.
            emailState == null -> h()?.showErrorMessageDialog("generic", null)
            // A PIN that does not fill the field is rejected here without any request being made.
            !(findCachedView(R.id.pinEditText) as PinEntryView).isFull -> h()?.showErrorMessageDialog("invalid_pin", null)
            else -> SupercellId.sharedServices.accountSecurityApi.disableWithPin(emailState, pin)
                .subscribeUiWith(this, DetailsUpdateLambda, ErrorHandlerLambda.ON_DEACTIVATE_ERROR)
        }
    }

    companion object {
        private const val startTab: Int = 0
    }

}
