/*
 * Collects the login email, shows a check mark and an undimmed OK button while the text passes
 * EmailValidator.isValid, and starts the login request when OK is pressed. The email and
 * emailValid fields are refreshed by updateEmailValidity after each text change and are read by
 * submitEmail. submitEmail disables both buttons before it checks anything, and onResult turns
 * them back on. That is why the page adds itself as a ResultListener through x_2.h(this) in
 * onViewCreated and removes itself in onDestroyView. createDialog can tick the remember checkbox
 * after a delay when remember is already set.
 */
package login2

import analytics.trackEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.addTextChangedListener
import androidx.core.widget.subscribeUiWith
import androidx.recyclerview.widget.x_2
import api.ErrorCodeException
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ResultListener
import app.motion.Easings
import app.ui.EmailValidator
import app.ui.setTextDimmed
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.Checkbox
import com.sellerex.id.view.WidthAdjustingMultilineButton

class EnterEmailPage : BaseLoginFragment(), ResultListener {

    /**
     * Trimmed field text as of the last updateEmailValidity. It starts empty, so OK before any
     * input reports missing_required_data.
     */
    private var email = ""
    /**
     * Result of EmailValidator.isValid on email. It stays false until the first update.
     */
    private var emailValid = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_enter_email_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This add is paired with the remove in onDestroyView, so the page is registered only
        // while it has a view. The safe call skips both steps when x_2.h returns null.
        x_2.h(this)?.addListener(this)

        // The field is prefilled before the text watcher is attached, so this setText does not
        // reach afterTextChanged. That is why validity is refreshed by hand on the next line.
        requireView().findViewById<EditText>(R.id.emailEditText).setText(loginEmail)

        updateEmailValidity()

        requireView().findViewById<EditText>(R.id.emailEditText).addTextChangedListener(
                afterTextChanged = {
                    email = EmailValidator.getCanonicalEmail(it?.toString() ?: "")
                    updateEmailValidity()
                }
        )
        // When focus leaves the field, the text is rewritten in canonical form, but only if it can
        // be auto-formatted and is already valid. The setText also triggers afterTextChanged.
        requireView().findViewById<EditText>(R.id.emailEditText).setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && EmailValidator.canAutoFormat(email) && EmailValidator.isValid(email)) {
                (v as EditText).setText(EmailValidator.getCanonicalEmail(email))
                updateEmailValidity()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.rememberCheckBoxRow).setOnClickListener {
            // Logs the checkbox state as it is before the toggle below: "true" if it was checked
            // when tapped.
            SupercellId.sharedServices.analytics.trackEvent("Log In Progress Step 1", "check", if (!requireView().findViewById<Checkbox>(R.id.rememberCheckBox).isChecked) "false" else "true")
            requireView().findViewById<Checkbox>(R.id.rememberCheckBox).toggle()

            // Announces the state after the toggle, so a screen reader reports the new value.
            view.announceForAccessibility(getString(if (requireView().findViewById<Checkbox>(R.id.rememberCheckBox).isChecked) R.string.log_in_remember_me_selected_a11y else R.string.log_in_remember_me_unselected_a11y))
        }

        requireView().findViewById<ImageButton>(R.id.rememberInfoButton).setOnClickListener { onRememberInfoClick(it) }

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener {
            navigateBack()
        }

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener {
            submitEmail()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        x_2.h(this)?.removeListener(this)
    }

    override fun createDialog() {
        SupercellId.sharedServices.analytics

        // Runs only when remember is set and the box is still unchecked. After 500 ms the box is
        // ticked, then the new state is logged and announced, with the view looked up again at
        // that time.
        if (remember && !requireView().findViewById<Checkbox>(R.id.rememberCheckBox).isChecked) {
            // check remember me checkbox
            requireView().findViewById<Checkbox>(R.id.rememberCheckBox).postDelayed({
                requireView().findViewById<Checkbox>(R.id.rememberCheckBox).toggle()

                SupercellId.sharedServices.analytics.trackEvent("Log In Progress Step 1", "check", if (!requireView().findViewById<Checkbox>(R.id.rememberCheckBox).isChecked) "false" else "true")

                view?.announceForAccessibility(getString(if (requireView().findViewById<Checkbox>(R.id.rememberCheckBox).isChecked) R.string.log_in_remember_me_selected_a11y else R.string.log_in_remember_me_unselected_a11y))
            }, 500)
        }
    }

    /**
     * Re-reads the field and updates email, emailValid, the check mark and the dimming of the OK
     * button.
     */
    fun updateEmailValidity() {
        // With no view (before creation or after destruction) nothing is updated.
        val view = view ?: return

        if (view.findViewById<EditText>(R.id.emailEditText) == null) {
            return
        }

        email = view.findViewById<EditText>(R.id.emailEditText).text.toString().trim()
        emailValid = EmailValidator.isValid(email)

        // The check mark pops in only on the change from hidden to valid, so this test must run
        // before visibility is assigned below. For example, a change that first makes the text
        // valid scales the mark from 0 to 1 over 300 ms. Another character that keeps it valid
        // leaves the mark visible and does not replay the animation.
        if (view.findViewById<ImageView>(R.id.validImageView).visibility == View.GONE && emailValid) {
            view.findViewById<ImageView>(R.id.validImageView).apply {
                scaleX = 0.0f
                scaleY = 0.0f
                animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(300)
                        .setInterpolator(Easings.anticipate)
                        .start()
            }
        }

        view.findViewById<ImageView>(R.id.validImageView).visibility = if (emailValid) View.VISIBLE else View.GONE

        // Dimming is only visual and the button stays enabled, so submitEmail repeats the checks.
        view.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setTextDimmed(!emailValid)
    }

    /**
     * Runs when a dialog delivers a result, such as an error dialog opened by submitEmail, and
     * unlocks the buttons that were disabled there.
     */
    override fun onResult(dialog: AnimatedDialogFragment) {
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = true
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = true
    }

    private fun onRememberInfoClick(view: View) {
        SupercellId.sharedServices.analytics.trackEvent("Log In Progress Step 1", "click")

        x_2.h(this)?.showRememberInfoDialog(view)
    }

    private fun navigateBack() {
        loginFragment?.let { it.hideKeyboard(EditTextFilter); it.previousPage() }
    }

    private fun submitEmail() {
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false

        // Emptiness is checked before validity. An empty field therefore reports
        // missing_required_data, while "abc" reports invalid_email_address. Both paths return with
        // the buttons still disabled.
        if (email.isEmpty()) {
            x_2.h(this)?.showErrorMessageDialog("missing_required_data", null)
            return
        } else if (!emailValid) {
            x_2.h(this)?.showErrorMessageDialog("invalid_email_address", null)
            return
        }

        val emailValue = email
        // The remember choice is read when OK is pressed and travels with the email into
        // RememberMeAction.
        val rememberMe = requireView().findViewById<Checkbox>(R.id.rememberCheckBox).isChecked
        val accountApi = SupercellId.sharedServices.accountApi

        val loginPromise = if (emailValue != null) {
            accountApi.startLogin(mapOf(
                    "lang" to (SupercellId.sharedServices.localization.currentLanguage ?: "en"),
                    "email" to emailValue,
                    "remember" to if (rememberMe) "true" else "false",
                    "game" to SupercellId.sharedServices.config.game,
                    "env" to SupercellId.sharedServices.config.environment
            ), hasPin())
        } else {
            b2_2.b<Boolean>().also { it.completeExceptionally(ErrorCodeException("generic")) }
        }

        // Success records the email and the remember choice and moves on to the PIN page.
        loginPromise.subscribeUiWith(this, RememberMeAction(emailValue, rememberMe), ShowErrorAction)
    }

}
