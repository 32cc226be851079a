/*
 * Page where the user types the new email address. updateValidation trims and checks the text,
 * caching the result in email and emailValid, and onSubmitClicked acts on that cache: it either
 * shows an error dialog or sends a link request whose state string goes to OnEmailLinkedAction. As
 * on the confirm page, the buttons disabled on submit come back in onResult, which is reached
 * because the fragment listens on h() while its view exists.
 */
package app.account.flow

import android.animation.TimeInterpolator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.subscribeUiWith
import androidx.recyclerview.widget.x_2.h
import app.motion.Easings
import app.authentication.ServiceHelpers
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.NavigationClickListener
import app.dialogs2.ResultListener
import app.dialogs2.SimpleActionClickListener
import app.ui.EmailValidator
import app.ui.setTextDimmed
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.sellerex.id.view.WidthAdjustingMultilineButton

class ChangeEmailEnterFragment : ChangeEmailBaseFragment(), ResultListener {
    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun onSubmitClicked(fragment: ChangeEmailEnterFragment) = fragment.onSubmitClicked()
    }

    override val startTab: Int? = 1

    /**
     * Trimmed text of the field as of the last updateValidation call; empty until the view is
     * created.
     */
    private var email: String = ""
    private var emailValid: Boolean = false

    fun onBackClicked() {
        getFlow()?.hideKeyboard(EditTextPredicate)
    }

    fun onSubmitClicked() {
        positive_button.setEnabled(false)
        negative_button.setEnabled(false)
        // Because the text is trimmed, a field holding only spaces counts as empty and gets
        // "missing_required_data" rather than "invalid_email_address".
        if (this.email.length == 0) {
            this.h()?.showErrorMessageDialog("missing_required_data", null)
        } else if (!this.emailValid) {
            this.h()?.showErrorMessageDialog("invalid_email_address", null)
        } else {
            val email = this.email
            val accountApi = SupercellId.sharedServices.identifierApi
            // Sends the email to "account/identifier.link" with no extra payload; success calls
            // OnEmailLinkedAction with the same email, and failure calls ShowErrorAction.
            accountApi.client.request(email, "account/identifier.link", null)
                .subscribeUiWith(this, OnEmailLinkedAction(email), ShowErrorAction)
        }
    }

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_change_email_enter_future_email_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.h()?.removeListener(this)
    }

    override fun onResult(dialog: AnimatedDialogFragment) {
        positive_button.setEnabled(true)
        negative_button.setEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.h()?.addListener(this)
        // The field is prefilled with any future email already in the details and validated once
        // before the watcher is added, so the icon and the button match the restored text.
        emailEditText.setText(getChangeEmailDetails()?.futureEmail)
        this.updateValidation()
        emailEditText.addTextChangedListener(EmailTextWatcher(this))
        emailEditText.setOnFocusChangeListener(ScrollFocusListener(this))
        negative_button.setOnClickListener(NavigationClickListener(this, 1))
        positive_button.setOnClickListener(SimpleActionClickListener(1, this))
    }

    fun updateValidation() {
        // Validation is skipped when no view exists.
        if (view != null) {
            this.email = emailEditText.getText().toString().trim()
            this.emailValid = EmailValidator.isValid(this.email)
            // The icon animates only when its visibility was 8 and the email is now valid: it
            // scales from 0 to 1 over 300 ms, and further valid edits do not replay the animation.
            if ((validImageView.getVisibility() == 8) && this.emailValid) {
                validImageView.setScaleX(0f)
                validImageView.setScaleY(0f)
                validImageView.animate().scaleX(1f).scaleY(1f).setDuration(300L)
                    .setInterpolator(Easings.anticipate as TimeInterpolator).start()
            }
            validImageView.setVisibility(if (this.emailValid) 0 else 8)
            // The button text is dimmed exactly while the email is invalid.
            positive_button.setTextDimmed(!this.emailValid)
        }
    }
}

private val Fragment.positive_button: WidthAdjustingMultilineButton get() = requireView().findViewById(R.id.positive_button)
private val Fragment.negative_button: WidthAdjustingMultilineButton get() = requireView().findViewById(R.id.negative_button)
private val Fragment.emailEditText: EditText get() = requireView().findViewById(R.id.emailEditText)
private val Fragment.validImageView: ImageView get() = requireView().findViewById(R.id.validImageView)
