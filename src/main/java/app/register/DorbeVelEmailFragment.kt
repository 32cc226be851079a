/*
 * Email page of the young-player registration flow, where the user types an address twice and
 * submits it. updateValidation trims both fields, stores the address and two flags, and shows or
 * hides the check icons. It runs on view creation, from the text watchers and when a field loses
 * focus. submitEmail reads the stored values, disables both buttons, and either shows an error
 * dialog or sends a registration request. The fragment listens for dialog results between
 * onViewCreated and onDestroyView, so onResult can enable the buttons again.
 */
package app.register

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.x_2
import app.assets.LinkifyTransform
import app.assets.setTextByKey
import app.assets.setTextByKeyOnly
import app.authentication.ServiceHelpers
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ResultListener
import app.motion.Easings
import app.ui.EmailValidator
import app.ui.setTextDimmed
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import lanrorex.ClickActionListener
import lanrorex.PositiveNegativeClickListener
import lanrorex.ProtectionErrorSubscriber
import androidx.fragment.app.Fragment
import android.widget.TextView
import android.widget.EditText
import com.sellerex.id.view.WidthAdjustingMultilineButton
import android.widget.ImageView

class DorbeVelEmailFragment : BaseRegisterFragment, ResultListener {

    constructor() : super()

    companion object {
        const val STATE_DEFAULT = 0

        @JvmStatic
        fun submitEmail(fragment: DorbeVelEmailFragment) {
            fragment.cancelButton.isEnabled = false
            fragment.okButton.isEnabled = false
            // This is the trimmed text saved by the last updateValidation call, not a fresh read
            // of the field, so a stale value is possible if validation has not run since the last
            // edit.
            val email = fragment.email

            // The empty check comes first, so a blank field shows missing_required_data, not a
            // mismatch or format error.
            if (email.isEmpty()) {
                x_2.h(fragment)?.showErrorMessageDialog("missing_required_data", null)
                return
            }

            if (!fragment.emailsMatch) {
                x_2.h(fragment)?.showErrorMessageDialog("email_addresses_do_not_match", null)
                return
            }

            if (!fragment.emailValid) {
                x_2.h(fragment)?.showErrorMessageDialog("invalid_email_address", null)
                return
            }

            val accountFlowAPI = SupercellId.sharedServices.accountApi
            // If no current language is set, the request falls back to "en".
            val language = SupercellId.sharedServices.localization.currentLanguage ?: "en"

            // The request always sends accept_marketing "false" and young_player "true", and the
            // recaptcha field holds the literal text "null". The subscriber receives the same
            // email so it can use it after a response.
            t0_2.w(accountFlowAPI.startRegistration(hashMapOf("lang" to language, "accept_marketing" to "false", "g-recaptcha-response" to "null", "email" to email, "young_player" to "true")), fragment, RegistrationEmailSubscriber(email), ProtectionErrorSubscriber.REGISTER_HANDLER, null, 8)
        }

        // Posted when an email field loses focus, so the checks follow the final text.
        @JvmStatic
        fun handleEmailInput(fragment: DorbeVelEmailFragment) {
            fragment.updateValidation()
        }

        // If the parent register fragment is null, nothing happens.
        fun navigateBack(fragment: DorbeVelEmailFragment) {
            fragment.registerFragment?.previousPage()
        }
    }

    /**
     * These three values are written only by updateValidation and read by submitEmail, so they
     * start empty and false until the first validation.
     */
    var email: String = ""
    var emailValid: Boolean = false
    var emailsMatch: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_young_player_register_enter_email_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        x_2.h(this)?.addListener(this)

        titleTextView.setTextByKeyOnly("young_player_register_email_heading_v2")
        // The field is filled from the address held by the parent register fragment, so returning
        // to this page keeps the earlier entry.
        emailEditText.setText(registerFragment?.email)

        // Validation runs before the watchers are attached, so the icons and button match the
        // pre-filled text and the fill does not go through the watchers.
        updateValidation()

        emailEditText.addTextChangedListener(EmailTextWatcher(this))
        emailEditText.onFocusChangeListener = ScrollToFocusListener(this)
        confirmEditText.onFocusChangeListener = ScrollToFocusAltListener(this)
        confirmEditText.addTextChangedListener(EmailTextWatcherAlt(this))
        cancelButton.setOnClickListener(ClearRegistrationClickListener(this))
        okButton.setOnClickListener(PositiveNegativeClickListener(this, 1))

        termsTextView.movementMethod = LinkMovementMethod.getInstance()
        termsTextView.linksClickable = true
        termsTextView.setTextByKey("young_player_register_terms_text_v2", LinkifyTransform("young_player_register_terms_url", TextVisibilityBinder))

        privacyTextView.movementMethod = LinkMovementMethod.getInstance()
        privacyTextView.linksClickable = true
        privacyTextView.setTextByKey("young_player_register_privacy_text_v2", LinkifyTransform("young_player_register_privacy_url", TextVisibilityBinderAlt))

        noOptOutTextView.setTextByKey("young_player_register_no_opt_out_text", HideIfEmptyTextBinder)

        trustedAdultInfoTextView.setTextByKey("young_player_register_trusted_adult_info_v2", HideIfEmptyTextBinderAlt)
        trustedAdultInfoTextView.paint.isUnderlineText = true
        trustedAdultInfoTextView.setOnClickListener(ClickActionListener(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addListener in onViewCreated, so each view lifetime attaches and detaches
        // exactly once.
        x_2.h(this)?.removeListener(this)
    }

    override fun onResult(dialog: AnimatedDialogFragment) {
        // This undoes the disabling in submitEmail once the error dialog finishes.
        okButton.isEnabled = true
        cancelButton.isEnabled = true
    }

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    /**
     * The view with [id] in this page, or null before the view exists.
     */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    fun updateValidation() {
        email = emailEditText.text.toString().trim()
        emailValid = EmailValidator.isValid(email)

        // The pop-in animation plays only when the icon goes from hidden to shown. It scales from
        // 0 to 1 over 300 ms, so typing more into a valid address does not replay it.
        if (validImageView.visibility == View.GONE && emailValid) {
            validImageView.scaleX = 0f
            validImageView.scaleY = 0f
            validImageView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L).setInterpolator(Easings.anticipate).start()
        }
        validImageView.visibility = if (emailValid) View.VISIBLE else View.GONE

        // The match is exact after trimming, so a difference in case counts as a mismatch.
        emailsMatch = confirmEditText.text.toString().trim() == email

        if (confirmValidImageView.visibility == View.GONE && emailValid && emailsMatch) {
            confirmValidImageView.scaleX = 0f
            confirmValidImageView.scaleY = 0f
            confirmValidImageView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L).setInterpolator(Easings.anticipate).start()
        }
        // The confirm icon needs both a valid address and a match. A matching but invalid pair
        // stays hidden.
        confirmValidImageView.visibility = if (emailValid && emailsMatch) View.VISIBLE else View.GONE

        // The button is only dimmed, not disabled, so a tap still reaches submitEmail, which
        // repeats the checks.
        okButton.setTextDimmed(!emailValid || !emailsMatch)
    }
}

/**
 * Each of these properties calls requireView and looks the view up again on every access. They
 * throw if no view exists, for example after onDestroyView.
 */
private val Fragment.titleTextView: TextView get() = requireView().findViewById(R.id.titleTextView)
private val Fragment.emailEditText: EditText get() = requireView().findViewById(R.id.emailEditText)
private val Fragment.confirmEditText: EditText get() = requireView().findViewById(R.id.confirmEditText)
private val Fragment.cancelButton: WidthAdjustingMultilineButton get() = requireView().findViewById(R.id.cancelButton)
private val Fragment.okButton: WidthAdjustingMultilineButton get() = requireView().findViewById(R.id.okButton)
private val Fragment.termsTextView: TextView get() = requireView().findViewById(R.id.termsTextView)
private val Fragment.privacyTextView: TextView get() = requireView().findViewById(R.id.privacyTextView)
private val Fragment.noOptOutTextView: TextView get() = requireView().findViewById(R.id.noOptOutTextView)
private val Fragment.trustedAdultInfoTextView: TextView get() = requireView().findViewById(R.id.trustedAdultInfoTextView)
private val Fragment.validImageView: ImageView get() = requireView().findViewById(R.id.validImageView)
private val Fragment.confirmValidImageView: ImageView get() = requireView().findViewById(R.id.confirmValidImageView)
