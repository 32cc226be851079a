/*
 * Runs the email step of the young-player login, where the user enters an address and chooses
 * whether to be remembered. The text watcher and the focus listener feed updateEmailValidation,
 * which keeps the trimmed address and its validity in two fields. The OK handler reads those
 * fields and disables both buttons. It then either shows an error dialog or calls startLogin, and
 * on success it stores the email and remember choice and moves the owning flow to its next page.
 * Only onResult enables the buttons again, so it depends on the listener added in onViewCreated.
 */
package dorbevel

import analytics.trackEvent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.subscribeUiWith
import androidx.recyclerview.widget.x_2.h
import app.motion.Easings
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ResultListener
import login2.showRememberInfoDialog
import app.messages.ShowErrorHandler
import app.ui.EmailValidator
import app.ui.setTextDimmed
import androidx.fragment.app.Fragment
import com.sellerex.id.view.Checkbox
import android.widget.EditText
import android.widget.ImageView
import com.sellerex.id.view.WidthAdjustingMultilineButton
import android.widget.LinearLayout
import android.widget.ImageButton

class DorbeVelEnterEmailFragment : BaseAccountFragment(), ResultListener {
    /**
     * When shouldRemember() is true and the box is unchecked, the box is ticked 500 ms later. The
     * delayed task looks the checkbox up again through view with safe calls, so it does nothing if
     * the view is gone by then.
     */
    override fun createDialog() {
        SupercellId.sharedServices.analytics
        if (shouldRemember()) {
            if (!rememberCheckBox.isChecked) {
                rememberCheckBox.postDelayed(Runnable {
                    view?.findViewById<Checkbox>(R.id.rememberCheckBox)?.isChecked = true
                }, 500L)
            }
        }
    }

    private var email: String = ""
    private var isEmailValid: Boolean = false

    private fun updateEmailValidation() {
        email = emailEditText.text.toString().trim()
        isEmailValid = EmailValidator.isValid(email)

        // The pop-in runs only when the icon goes from hidden to valid: it starts at zero scale
        // and grows to full size over 300 ms. An icon that is already visible is not animated
        // again.
        if (validImageView.visibility == View.GONE && isEmailValid) {
            validImageView.scaleX = 0.0f
            validImageView.scaleY = 0.0f
            validImageView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).setInterpolator(Easings.anticipate).start()
        }
        validImageView.visibility = if (isEmailValid) View.VISIBLE else View.GONE

        okButton.setTextDimmed(!isEmailValid)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_young_player_login_enter_email_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering here lets onResult enable the buttons again. onDestroyView removes the
        // registration, because onResult reaches the buttons through requireView and would throw
        // without a view.
        h()?.addListener(this)
        emailEditText.setText(loginEmail)
        // The text is set before the watcher is attached, so this explicit call is what validates
        // the prefilled email.
        updateEmailValidation()

        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateEmailValidation()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        emailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                updateEmailValidation()
            }
        }
        rememberCheckBoxRow.setOnClickListener { rememberCheckBox.isChecked = !rememberCheckBox.isChecked }
        rememberInfoButton.setOnClickListener {
            SupercellId.sharedServices.analytics.trackEvent(
                    "Young Player Log In Progress Step 1", "click")
            // Here it is the clicked view from the outer click lambda, because the inner lambda
            // names its own parameter.
            h()?.let { mainActivity -> mainActivity.showRememberInfoDialog(it) }
        }
        cancelButton.setOnClickListener {
            loginFragment?.hideKeyboard(EditTextFilter)
            loginFragment?.previousPage()
        }
        okButton.setOnClickListener {
            // Both buttons stay disabled on every branch below, including the two error branches;
            // only onResult enables them again.
            okButton.isEnabled = false
            cancelButton.isEnabled = false

            if (email.isEmpty()) {
                h()?.showErrorMessageDialog("missing_required_data", null)
            } else if (!isEmailValid) {
                h()?.showErrorMessageDialog("invalid_email_address", null)
            } else {
                // Copies taken at click time, so the success callback uses these values even if
                // the field or checkbox changes while the request runs.
                val email = this.email
                val remember = rememberCheckBox.isChecked
                // In the request context, lang falls back to "en" when no current language is set,
                // remember is sent as the string "true" or "false", and young_player is always
                // "true".
                val ctx = mapOf(
                        "lang" to (SupercellId.sharedServices.localization.currentLanguage ?: "en"),
                        "email" to email,
                        "remember" to (if (remember) "true" else "false"),
                        "game" to SupercellId.sharedServices.config.game,
                        "env" to SupercellId.sharedServices.config.environment,
                        "young_player" to "true"
                )
                SupercellId.sharedServices.accountApi.startLogin(ctx, isFlagEnabled).subscribeUiWith(
                        this,
                        { _: Boolean ->
                            SupercellId.setPendingLoginWithEmail(email, remember)
                            SupercellId.sharedServices.analytics.trackEvent("Remember me", "Selection")
                            // Each copy runs only when loginDetails is non-null. The second copy
                            // reads the result of the first, so both email and remember end up
                            // changed.
                            loginFragment?.loginDetails?.let { details ->
                                loginFragment?.loginDetails = details.copy(email = email)
                            }
                            loginFragment?.loginDetails?.let { details ->
                                loginFragment?.loginDetails = details.copy(remember = remember)
                            }
                            loginFragment?.nextPage()
                        },
                        ShowErrorHandler.subscribeFailHandler)
            }
        }
    }

    override fun onResult(dialog: AnimatedDialogFragment) {
        okButton.isEnabled = true
        cancelButton.isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()

        h()?.removeListener(this)
    }
}

/**
 * Each property does a fresh findViewById on requireView(), which throws while the fragment has no
 * view. They are private to this file, so the same names elsewhere do not clash.
 */
private val Fragment.rememberCheckBox: Checkbox get() = requireView().findViewById(R.id.rememberCheckBox)
private val Fragment.emailEditText: EditText get() = requireView().findViewById(R.id.emailEditText)
private val Fragment.validImageView: ImageView get() = requireView().findViewById(R.id.validImageView)
private val Fragment.okButton: WidthAdjustingMultilineButton get() = requireView().findViewById(R.id.okButton)
private val Fragment.cancelButton: WidthAdjustingMultilineButton get() = requireView().findViewById(R.id.cancelButton)
private val Fragment.rememberCheckBoxRow: LinearLayout get() = requireView().findViewById(R.id.rememberCheckBoxRow)
private val Fragment.rememberInfoButton: ImageButton get() = requireView().findViewById(R.id.rememberInfoButton)
