/*
 * PIN page of the young-player registration flow. It shows the address held by the parent register
 * fragment in green bold inside the description and dims OK until the PIN entry is full. submitPin
 * disables both buttons and either shows an error dialog or sends the register request for that
 * address and PIN. onResult enables the buttons again after a dialog reports a result.
 * onAttachHook refreshes the description and clears the PIN whenever it is called.
 */
package app.register

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.x_2
import app.assets.setTextByKey
import app.assets.setTextWithReplacements
import app.authentication.ServiceHelpers
import com.sellerex.id.view.PinEntryView
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ErrorUiHandler
import app.dialogs2.ResultListener
import app.ui.toBoldHtml
import app.ui.setTextDimmed
import androidx.core.content.ContextCompat
import com.android.billingclient.api.o0_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import lanrorex.AccountProtectionActionHandler
import com.sellerex.id.view.WidthAdjustingMultilineButton
import android.widget.TextView

class DorbeVelPinFragment : BaseRegisterFragment, ResultListener {

    constructor() : super()

    companion object {
        @JvmStatic
        fun submitPin(fragment: DorbeVelPinFragment) {
            // The buttons are disabled first and stay so after the invalid_pin dialog until
            // onResult runs.
            fragment.okButton.isEnabled = false
            fragment.cancelButton.isEnabled = false

            // This may be null if the parent register fragment is gone, and the value is passed on
            // to register as is.
            val email = fragment.registerFragment?.email
            val pin = fragment.pinEditText.text.toString()

            // Only a full PIN entry is sent; a partial one shows invalid_pin and returns before
            // any request.
            if (!fragment.pinEditText.isFull) {
                x_2.h(fragment)?.showErrorMessageDialog("invalid_pin", null)
                return
            }

            t0_2.w(SupercellId.sharedServices.accountApi.register(email, pin), fragment, AccountProtectionActionHandler.BIND_HANDLER, ErrorUiHandler.GENERIC, null, 8)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_young_player_register_enter_pin_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        x_2.h(this)?.addListener(this)

        updatePinDescription()

        cancelButton.setOnClickListener(ResetRegistrationClickListener(this))
        okButton.setOnClickListener(ResetClickListener(this))

        // This sets the initial dim state. PinChangedListener keeps it current while the user
        // types.
        okButton.setTextDimmed(!pinEditText.isFull)

        pinEditText.onPinChangedListener = PinChangedListener(this)

        privacyTextView.movementMethod = LinkMovementMethod.getInstance()
        privacyTextView.linksClickable = true
        privacyTextView.setTextByKey("young_player_register_pin_privacy_text", TextVisibilityUpdater)
    }

    override fun onResume() {
        super.onResume()
        // findViewById is used with null-safe calls here, so a page without a view or without the
        // PIN view posts nothing.
        view?.findViewById<PinEntryView>(R.id.pinEditText)?.let { it.post(DismissRunnable(it, 0)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        x_2.h(this)?.removeListener(this)
    }

    override fun onResult(dialog: AnimatedDialogFragment) {
        okButton.isEnabled = true
        cancelButton.isEnabled = true
    }

    override fun onAttachHook() {
        updatePinDescription()
        // Clearing the PIN here means a return to this page starts with an empty entry.
        view?.findViewById<PinEntryView>(R.id.pinEditText)?.setPin("")
    }

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    /**
     * The view with [id] in this page, or null before the view exists.
     */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    /**
     * The description is set only when both the address and the subtitle view exist; otherwise the
     * text is left unchanged.
     */
    private fun updatePinDescription() {
        val email = registerFragment?.email

        if (email != null) {
            val pinDescriptionTextView = subtitleTextView

            if (pinDescriptionTextView != null) {
                val boldEmailText = email.toBoldHtml()
                val emailTextArg = SpannableStringBuilder()
                // The bold address is appended with a green colour span covering exactly that
                // text, exclusive at both ends, so nothing added later takes the colour.
                o0_2.b(emailTextArg, boldEmailText, ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.text_green)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The "email address" placeholder in the localized text is replaced by the
                // coloured span.
                pinDescriptionTextView.setTextWithReplacements("young_player_register_pin_description_v2", arrayOf("email address" to emailTextArg), null)
            }
        }
    }
}

internal val DorbeVelPinFragment.okButton: WidthAdjustingMultilineButton get() = requireView().findViewById(R.id.okButton)
internal val DorbeVelPinFragment.cancelButton: WidthAdjustingMultilineButton get() = requireView().findViewById(R.id.cancelButton)
internal val DorbeVelPinFragment.pinEditText: PinEntryView get() = requireView().findViewById(R.id.pinEditText)
internal val DorbeVelPinFragment.privacyTextView: TextView get() = requireView().findViewById(R.id.privacyTextView)
/**
 * Unlike the properties above, this one returns null when there is no view, which lets
 * updatePinDescription run safely before creation.
 */
internal val DorbeVelPinFragment.subtitleTextView: TextView? get() = view?.findViewById(R.id.subtitleTextView)
