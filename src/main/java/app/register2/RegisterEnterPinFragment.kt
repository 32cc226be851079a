/*
 * Shows the address the PIN was sent to, takes the PIN, then registers and binds the account.
 * onViewCreated wires the buttons and keeps the OK text dimmed until the PinEntryView is full.
 * submitPin disables both buttons and calls register. On success it calls bindAccount, and only
 * after binding succeeds does it clear the pending registration and move the parent flow to its
 * next page. A failure at either step shows an error dialog, and onResult re-enables the buttons.
 */
package app.register2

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
import app.friends4.BoundScidToken
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ResultListener
import app.ui.EmailValidator
import app.ui.setTextDimmed
import com.android.billingclient.api.o0_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton
import androidx.core.content.ContextCompat

class RegisterEnterPinFragment : RegisterPageFragment(), ResultListener {
    /**
     * Refreshes the subtitle and empties the PIN each time this hook runs, so a revisited page
     * does not keep an old PIN.
     */
    override fun onAttachHook() {
        updateSubtitle()
        pinEditText?.setPin("")
    }

    override fun onResult(dialog: AnimatedDialogFragment) {
        okButton.isEnabled = true
        cancelButton.isEnabled = true
    }

    /**
     * The builder is passed to o0_2.b with the display-formatted address and a text_green colour
     * span. It then replaces the 'email address' placeholder of 'register_pin_description'.
     * Nothing changes when the flow has no address or there is no subtitle view.
     */
    private fun updateSubtitle() {
        parentFragmentType2?.email?.let { email ->
            subtitleTextView?.let { subtitleTextView ->
                val builder = SpannableStringBuilder()
                o0_2.b(builder, EmailValidator.formatForDisplay(email),
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.text_green)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                subtitleTextView.setTextWithReplacements("register_pin_description",
                        arrayOf<Pair<String, CharSequence>>("email address" to builder), null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        x_2.h(this)?.addListener(this)
        updateSubtitle()

        cancelButton.setOnClickListener {
            parentFragmentType2?.transitionToPage { page -> page is RegisterEnterEmailFragment }
        }

        okButton.setOnClickListener {
            submitPin()
        }

        // Sets the dimmed state once before any input; the listener below keeps it in step as
        // digits change.
        okButton.setTextDimmed(!pinEditText!!.isFull)

        pinEditText!!.onPinChangedListener = { pinEntryView, _ ->
            okButton.setTextDimmed(!pinEntryView.isFull)
        }
    }

    /**
     * An incomplete PIN is reported without any request. The address is read from the flow at
     * submission time.
     */
    private fun submitPin() {
        okButton.isEnabled = false
        cancelButton.isEnabled = false

        val email = parentFragmentType2?.email
        val pin = pinEditText!!.text.toString()

        if (!pinEditText!!.isFull) {
            x_2.h(this)?.showErrorMessageDialog("invalid_pin", null)
        } else {
            // Binding starts only after register succeeds, using the bind token and value from its
            // result. Errors from either request reach the same error dialog.
            SupercellId.sharedServices.accountApi.register(email, pin)
                    .subscribeUiWith(this, { result: BoundScidToken ->
                        SupercellId.bindAccount(result.bindToken, result.value, parentFragmentType2?.email, true)
                                .subscribeUiWith(this, { _: String ->
                                    // The registration is complete once the account is bound.
                                    SupercellId.clearPendingRegistration()
                                    parentFragmentType2?.nextPage()
                                }, { e ->
                                    x_2.h(this)?.showErrorDialog(e, null)
                                })
                    }, { e ->
                        x_2.h(this)?.showErrorDialog(e, null)
                    })
        }
    }

    override fun createDialog() = ServiceHelpers.requireServices(SupercellId)

    override fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        x_2.h(this)?.removeListener(this)
        clearViewCache()
    }

    /**
     * Focus is requested in a posted runnable, so it happens after the work already queued for the
     * view's thread.
     */
    override fun onResume() {
        super.onResume()
        pinEditText?.let { pinEditText ->
            pinEditText.post { pinEditText.requestFocus() }
        }
    }

    /**
     * The PIN and subtitle getters are nullable, so onAttachHook, updateSubtitle and onResume do
     * nothing when there is no view. The button getters cast without a check.
     */
    private val pinEditText: PinEntryView?
        get() = findCachedView(R.id.pinEditText) as PinEntryView?
    private val subtitleTextView: TextView?
        get() = findCachedView(R.id.subtitleTextView) as TextView?
    private val cancelButton: WidthAdjustingMultilineButton
        get() = findCachedView(R.id.cancelButton) as WidthAdjustingMultilineButton
    private val okButton: WidthAdjustingMultilineButton
        get() = findCachedView(R.id.okButton) as WidthAdjustingMultilineButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_register_enter_pin_page, container, false)
    }

    /**
     * Cache of id-to-view lookups, emptied in onDestroyView.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    companion object {

        const val DEFAULT_MODE = 0

        @JvmStatic
        fun handlePinEntryClick(fragment: RegisterEnterPinFragment) = fragment.submitPin()
    }

}
