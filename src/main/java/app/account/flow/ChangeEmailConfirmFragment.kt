/*
 * Confirmation page that shows the old and new addresses and, on confirm, sends both
 * authentication tokens to change the email. While its view exists it registers itself as a result
 * listener on h(), so onResult can re-enable the buttons that onConfirmClicked disables. Success
 * goes to OnEmailChangedAction, which advances the flow, and failure goes to OnConfirmErrorAction.
 * Subtitles are filled both when the view is created and from onAttachHook.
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
import androidx.core.widget.B
import androidx.core.widget.subscribeUiWith
import androidx.recyclerview.widget.x_2.h
import api.ErrorCodeException
import app.assets.setTextWithReplacements
import app.authentication.ServiceHelpers
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ResultListener
import app.ui.EmailValidator
import app.ui.TypefaceSpan
import com.android.billingclient.api.o0_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import androidx.fragment.app.Fragment
import com.sellerex.id.view.WidthAdjustingMultilineButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class ChangeEmailConfirmFragment : ChangeEmailBaseFragment(), ResultListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val startTab: Int? = 2

    /**
     * Both buttons are disabled first so a second tap cannot send a second request; they come back
     * only through onResult.
     */
    fun onConfirmClicked() {
        positive_button.setEnabled(false)
        negative_button.setEnabled(false)
        val currentToken = getChangeEmailDetails()?.currentEmailAuthenticationToken
        // Both tokens must be present; if either is null the method throws ErrorCodeException with
        // code "generic" instead of making the call.
        if (currentToken != null) {
            val futureToken = getChangeEmailDetails()?.futureEmailAuthenticationToken
            if (futureToken != null) {
                // The request is chained through B with FetchPendingEmailAction, which refreshes
                // the profile, and its result is then delivered to this fragment through the
                // success and error actions.
                SupercellId.sharedServices.identifierApi.changeEmail(currentToken, futureToken)
                    .B(FetchPendingEmailAction)
                    .subscribeUiWith(this, OnEmailChangedAction, OnConfirmErrorAction)
                return
            }
        }
        throw ErrorCodeException("generic")
    }

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_change_email_confirm_page, container, false)
    }

    override fun onAttachHook() {
        this.updateSubtitles()
    }

    /**
     * Undoes the addListener call made in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.h()?.removeListener(this)
    }

    /**
     * Called when a result dialog reports back; re-enables the two buttons so the user can retry.
     */
    override fun onResult(dialog: AnimatedDialogFragment) {
        positive_button.setEnabled(true)
        negative_button.setEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.h()?.addListener(this)
        this.updateSubtitles()
        negative_button.setOnClickListener(ActionClickListener(this, 0))
        positive_button.setOnClickListener(DispatchClickListener(this, 0))
    }

    fun updateSubtitles() {
        // Nothing is shown unless the details carry both the current and the future email; each
        // text view is then filled only if it is present.
        val details = getChangeEmailDetails()
        if (details != null) {
            val currentEmail = details.currentEmail
            if (currentEmail != null) {
                val futureDetails = getChangeEmailDetails()
                if (futureDetails != null) {
                    val futureEmail = futureDetails.futureEmail
                    if (futureEmail != null) {
                        val subtitle: TextView? = subtitleTextView
                        if (subtitle != null) {
                            val builder = SpannableStringBuilder()
                            // The new address is formatted for display and paired with a black
                            // foreground span, then put in place of the "email address"
                            // placeholder in the subtitle string.
                            val displayEmail = EmailValidator.formatForDisplay(futureEmail)
                            val color = ContextCompat.getColor(requireContext(), R.color.black)
                            o0_2.b(builder, displayEmail, ForegroundColorSpan(color), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            subtitle.setTextWithReplacements(
                                "account_settings_change_email_confirm_subtitle",
                                arrayOf<Pair<String, CharSequence>>(Pair("email address", builder)),
                                null
                            )
                        }
                        val info: TextView? = infoTextView
                        if (info != null) {
                            val builder = SpannableStringBuilder()
                            // The current address is paired with a typeface span from the bold
                            // text font; the !! throws if ResourcesCompat returns no font.
                            val displayEmail = EmailValidator.formatForDisplay(currentEmail)
                            val typeface = ResourcesCompat.getFont(requireContext(), R.font.supercell_text_android_bd)
                            o0_2.b(builder, displayEmail, TypefaceSpan(typeface!!), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            info.setTextWithReplacements(
                                "account_settings_change_email_confirm_info",
                                arrayOf<Pair<String, CharSequence>>(Pair("email address", builder)),
                                null
                            )
                        }
                    }
                }
            }
        }
    }
}

private val Fragment.positive_button: WidthAdjustingMultilineButton get() = requireView().findViewById(R.id.positive_button)
private val Fragment.negative_button: WidthAdjustingMultilineButton get() = requireView().findViewById(R.id.negative_button)
private val Fragment.subtitleTextView: TextView? get() = view?.findViewById(R.id.subtitleTextView)
private val Fragment.infoTextView: TextView? get() = view?.findViewById(R.id.infoTextView)
