/*
 * Account-protection page where the user enters the PIN sent to their email. The subtitle shows
 * the email from the flow details, and the positive button starts dimmed while the PIN view is not
 * full. Submitting disables both buttons and checks the email state and PIN length. It then runs
 * the PIN verification together with the lazily built viewModel in one async job, whose success
 * and error go to PinResultHandler.SUCCESS and EmailPinErrorHandler. While its view exists, the
 * fragment is registered as a ResultListener, and onResult re-enables the buttons.
 */
package lanrorex

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.x_2
import app.assets.setTextWithReplacements
import app.authentication.ServiceHelpers
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ResultListener
import app.dialogs2.ViewRefreshTask
import app.ui.BothCoroutine
import app.ui.EmailValidator
import app.ui.setTextDimmed
import com.android.billingclient.api.o0_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class EnterEmailPinFragment : AccountProtectionBaseFragment(), ResultListener {

    companion object {
        const val initialIndex = 0
    }

    /**
     * Created on first access, which happens in onAttachHook or submitPin, whichever runs first.
     */
    private val viewModel by lazy(RecoveryCodesProvider(this))

    /**
     * Returns null when no view exists yet or after it is destroyed, or when no child has that id.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_enable_account_protection_enter_email_pin_page,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with removeListener in onDestroyView, so the registration lasts exactly as long
        // as the view.
        x_2.h(this)?.addListener(this)
        showEmailSubtitle()
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button)
            .setOnClickListener(ResetClickListener(this, 0))
        val positiveButton =
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button)
        positiveButton.setOnClickListener(LoginClickListener(this, 0))
        // The dimmed state is set from the PIN view's fullness at creation time only.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).setTextDimmed(
            !(requireView().findViewById<PinEntryView>(R.id.pinEditText)).isFull
        )
        requireView().findViewById<PinEntryView>(R.id.pinEditText)
            .onPinChangedListener = FriendRequestDialogHandler(0, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        x_2.h(this)?.removeListener(this)
    }

    /**
     * Each run refreshes the subtitle and empties the PIN entry, so coming back to this page
     * starts with no digits typed.
     */
    override fun onAttachHook() {
        showEmailSubtitle()
        val pinEditText =
            view?.findViewById<PinEntryView>(R.id.pinEditText)
        if (pinEditText != null) {
            pinEditText.setPin("")
        }
        // Reading viewModel here also triggers its lazy creation before it goes to t0_2.z with
        // this fragment and AccountDetailsUpdater.INSTANCE.
        t0_2.z(
            viewModel,
            this,
            AccountDetailsUpdater.INSTANCE
        )
    }

    override fun onResume() {
        super.onResume()
        val findViewById = view?.findViewById<PinEntryView>(R.id.pinEditText)
        if (findViewById != null) {
            // Posting defers the task to a later turn of the main thread's message queue, after
            // onResume has returned.
            findViewById.post(ViewRefreshTask(findViewById, 1))
        }
    }

    private fun showEmailSubtitle() {
        // Leaves the subtitle untouched when there are no details, no email or no view yet. It is
        // called from both onViewCreated and onAttachHook, so whichever runs with a view in place
        // fills it in.
        val email = details?.email ?: return
        val subtitleView = view?.findViewById<TextView>(R.id.subtitleTextView) ?: return
        val spannableStringBuilder = SpannableStringBuilder()
        o0_2.b(
            spannableStringBuilder,
            EmailValidator.formatForDisplay(email),
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
            33
        )
        // The display form of the email, coloured black, replaces the "email address" placeholder in the
        // localized description.
        val replacements = arrayOf<Pair<String, CharSequence>>(Pair("email address", spannableStringBuilder))
        subtitleView.setTextWithReplacements(
            "enable_account_protection_enter_email_pin_description",
            replacements,
            null
        )
    }

    /**
     * Always 0, the same value as initialIndex.
     */
    override val startTab: Int? get() {
        return 0
    }

    /**
     * Shows no dialog itself; it only calls ServiceHelpers.requireServices with SupercellId.
     */
    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    /**
     * Turns back on both buttons that submitPin switched off, so another attempt can be made.
     */
    override fun onResult(dialog: AnimatedDialogFragment) {
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled =
            true
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled =
            true
    }

    fun submitPin() {
        val positiveButton =
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button)
        // Disabling both buttons first keeps a second tap from starting a parallel request until
        // onResult re-enables them.
        positiveButton.isEnabled = false
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled =
            false
        val details = details
        val emailState = details?.emailState
        val pinView = requireView().findViewById<PinEntryView>(R.id.pinEditText)
        val pin = pinView.text.toString()
        // The email state is checked before the PIN length, so a missing state reports generic
        // even when the PIN is also short.
        if (emailState == null) {
            val findActivity = x_2.h(this)
            findActivity?.showErrorMessageDialog("generic", null)
            return
        }
        if (!pinView.isFull) {
            val findActivity = x_2.h(this)
            findActivity?.showErrorMessageDialog("invalid_pin", null)
            return
        }

        // BothCoroutine combines the verify request with viewModel. GlobalScope.async starts the
        // job outside this fragment's lifecycle. PinResultHandler.SUCCESS then reads the result as
        // Pair(email token, Pair(recovery codes, recovery-codes token)).
        val pinRequest = SupercellId.sharedServices.accountSecurityApi.verifyEmailPin(emailState, pin)
        val recoveryCodes = viewModel
        val both = BothCoroutine(pinRequest, recoveryCodes)
        val subscribedAsync = GlobalScope.async(block = both)
        val successHandler = PinResultHandler.SUCCESS
        val androidErrorHandler = EmailPinErrorHandler
        t0_2.w(
            subscribedAsync,
            this,
            successHandler,
            androidErrorHandler,
            null,
            8
        )
    }
}
