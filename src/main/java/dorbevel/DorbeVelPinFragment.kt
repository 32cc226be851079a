/*
 * PIN entry step of the login flow. It shows the login email in the subtitle, dims OK until the
 * PIN is full, and sends the email and PIN to validateLogin. Both buttons are disabled while a
 * request is pending, and onResult enables them again; this fragment is added as a listener in
 * onViewCreated and removed in onDestroyView. Views are looked up once and cached until the view
 * is destroyed.
 */
package dorbevel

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
import app.assets.setTextWithReplacements
import app.authentication.ServiceHelpers
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ResultListener
import app.settings.ProfileResponseHandler
import app.ui.setTextDimmed
import app.ui.toBoldHtml
import androidx.core.content.ContextCompat
import com.android.billingclient.api.o0_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton
import lanrorex.LoginClickListener
import java.lang.ref.WeakReference

class DorbeVelPinFragment : BaseAccountFragment(), ResultListener {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Only calls ServiceHelpers.requireServices for SupercellId; this page creates nothing else
     * here.
     */
    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    private val viewCache = mutableMapOf<Int, View>()

    fun getCachedView(viewRes: Int): View? {
        // Caches each view by id after its first lookup. If there is no root view or no view with
        // that id, it returns null and caches nothing, so a later call looks again.
        return viewCache.getOrPut(viewRes) { view?.findViewById(viewRes) ?: return null }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_young_player_login_enter_pin_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the addListener from onViewCreated, so a fragment without views stops being
        // registered.
        x_2.h(this)?.removeListener(this)
        // Drops the cached views of the destroyed hierarchy, so lookups after the view is
        // recreated find the new views.
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        x_2.h(this)?.addListener(this)

        // The subtitle is filled before the buttons are wired. OK starts dimmed unless the PIN is
        // already full, and later PIN changes go to PinInputListener.
        updateSubtitle()

        (getCachedView(R.id.cancelButton) as WidthAdjustingMultilineButton).setOnClickListener(LoginClickListener(this, 1))
        (getCachedView(R.id.okButton) as WidthAdjustingMultilineButton).setOnClickListener { submitPin() }

        (getCachedView(R.id.okButton) as WidthAdjustingMultilineButton).setTextDimmed((getCachedView(R.id.pinEditText) as PinEntryView).isFull.not())
        (getCachedView(R.id.pinEditText) as PinEntryView).onPinChangedListener = PinInputListener(this)
    }

    /**
     * Runs again on attach: it refreshes the subtitle for the current email and clears any PIN
     * left from before.
     */
    override fun onAttachHook() {

        updateSubtitle()

        (getCachedView(R.id.pinEditText) as PinEntryView?)?.setPin("")
    }


    /**
     * On each resume, tries to paste a PIN from the clipboard, posted to run on the UI thread
     * after onResume returns. Nothing happens if the PIN view is missing.
     */
    override fun onResume() {
        super.onResume()
        (getCachedView(R.id.pinEditText) as PinEntryView?)?.let { pinEditText ->
            pinEditText.post {
                pinEditText.pasteFromClipboard()
            }
        }
    }

    /**
     * Re-enables the two buttons that submitPin disabled.
     */
    override fun onResult(fragment: AnimatedDialogFragment) {
        (getCachedView(R.id.okButton) as WidthAdjustingMultilineButton).isEnabled = true
        (getCachedView(R.id.cancelButton) as WidthAdjustingMultilineButton).isEnabled = true
    }

    fun updateSubtitle() {
        // Without a login email, the subtitle is left unchanged. Otherwise the builder below
        // replaces the "email address" placeholder in the description string.
        loginEmail?.let { email ->
            (getCachedView(R.id.subtitleTextView) as TextView?)?.let { pinDescription ->
                pinDescription.setTextWithReplacements(
                        "young_player_log_in_pin_description_v2",
                        arrayOf(Pair("email address", SpannableStringBuilder().also {
                            o0_2.b(it, email.toBoldHtml(), ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.text_green)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        })),
                        null
                )
            }
        }
    }

    /**
     * Disables both buttons before anything else, so repeated taps cannot start a second request.
     */
    fun submitPin() {
        (getCachedView(R.id.okButton) as WidthAdjustingMultilineButton).isEnabled = false
        (getCachedView(R.id.cancelButton) as WidthAdjustingMultilineButton).isEnabled = false

        val login = loginEmail
        val pin = (getCachedView(R.id.pinEditText) as PinEntryView).text.toString()

        // A PIN that is not full shows the invalid_pin error, and no request is sent.
        if ((getCachedView(R.id.pinEditText) as PinEntryView).isFull.not()) {
            x_2.h(this)?.showErrorMessageDialog("invalid_pin", null)
            return
        }

        // Both handlers share this weak reference, so a pending request does not keep a closed
        // fragment alive.
        val resultRef = WeakReference(this)

        val request = SupercellId.sharedServices.accountApi.validateLogin(login, pin, isFlagEnabled)
        t0_2.y(request, ProfileResponseHandler(pin, 1, resultRef))
        t0_2.h(request, ErrorReporter(resultRef))
    }
}
