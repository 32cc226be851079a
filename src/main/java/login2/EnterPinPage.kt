/*
 * Shows the email the PIN belongs to, takes the PIN, and validates it through the account API
 * together with loginEmail. PinChangedHandler, set in onViewCreated, keeps the OK button dimmed
 * until PinEntryView reports isFull. submitPin disables both buttons and passes the outcome to
 * UiResultHandler (kind 0, carrying the PIN) or to ShowErrorHandler. onResult re-enables the
 * buttons. As on the email page, the listener is registered through x_2.h(this) for the lifetime
 * of the view.
 */
package login2

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.subscribeUiWith
import androidx.recyclerview.widget.x_2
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
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton

internal class EnterPinPage : BaseLoginFragment(), ResultListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_enter_pin_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        x_2.h(this)?.addListener(this)

        updateSubtitle()

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener {
            navigateBack()
        }

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener {
            submitPin()
        }

        // Sets the dimming from the current PIN, since the change listener attached next only
        // fires on later edits.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setTextDimmed(!requireView().findViewById<PinEntryView>(R.id.pinEditText).isFull)

        requireView().findViewById<PinEntryView>(R.id.pinEditText).onPinChangedListener = PinChangedHandler(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        x_2.h(this)?.removeListener(this)
    }

    /**
     * Each time this hook runs, the subtitle is rebuilt from loginEmail and the PIN is cleared, so
     * an earlier entry is not shown.
     */
    override fun onAttachHook() {
        updateSubtitle()
        view?.findViewById<PinEntryView>(R.id.pinEditText)?.setPin("")
    }

    override fun onResume() {
        super.onResume()

        view?.findViewById<PinEntryView>(R.id.pinEditText)?.let { pinEditText ->
            pinEditText.post {
                pinEditText.pasteFromClipboard()
            }
        }
    }

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    /**
     * Fills the "email address" placeholder of log_in_pin_description with the display form of the
     * email, built with a ForegroundColorSpan of text_green. Nothing happens if loginEmail or the
     * view is null.
     */
    private fun updateSubtitle() {
        loginEmail?.let { email ->
            view?.findViewById<TextView>(R.id.subtitleTextView)?.let { textView ->
                textView.setTextWithReplacements("log_in_pin_description",
                        arrayOf<Pair<String, CharSequence>>("email address" to SpannableStringBuilder().apply {
                            o0_2.b(this, EmailValidator.formatForDisplay(email), ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.text_green)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        })
                )
            }
        }
    }

    override fun onResult(dialog: AnimatedDialogFragment) {
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = true
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = true
    }

    private fun navigateBack() {
        loginFragment?.let { it.hideKeyboard(EditTextFilter); it.previousPage() }
    }

    private fun submitPin() {
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false

        val email = this.loginEmail
        val pin = requireView().findViewById<PinEntryView>(R.id.pinEditText).text.toString()

        // A PIN that is not full opens the invalid_pin dialog and returns before any request. The
        // buttons stay disabled until onResult.
        if (!requireView().findViewById<PinEntryView>(R.id.pinEditText).isFull) {
            x_2.h(this)?.showErrorMessageDialog("invalid_pin", null)
            return
        }

        // hasPin() is passed along as on the email page. The entered PIN rides along in
        // UiResultHandler so it can be stored on success.
        SupercellId.sharedServices.accountApi
                .validateLogin(email, pin, hasPin())
                .subscribeUiWith(this, UiResultHandler(pin, 0), ShowErrorHandler
                )
    }

}
