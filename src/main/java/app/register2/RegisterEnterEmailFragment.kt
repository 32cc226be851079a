/*
 * Collects a registration email address, checks it and starts registration with it. Text watchers
 * and focus listeners on both fields call updateValidation. It stores the trimmed address and its
 * validity and match flags in fields, animates the check marks and dims the OK text. submitEmail
 * reads those stored flags rather than the fields, so validation must have run after the last
 * edit. Views are found through findCachedView and cached until onDestroyView clears the cache.
 * The terms and privacy texts are filled asynchronously, through a weak reference to the fragment.
 */
package app.register2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.subscribeUiWith
import androidx.recyclerview.widget.x_2
import api.ErrorCodeException
import app.assets.setTextWithReplacements
import app.authentication.ServiceHelpers
import app.register.HideIfEmptyTextBinder
import app.assets.setTextByKey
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
import java.lang.ref.WeakReference

class RegisterEnterEmailFragment : RegisterPageFragment(), ResultListener {

    fun updateValidation() {
        email = emailEditText.text.toString().trim()
        emailValid = EmailValidator.isValid(email)
        val emailValid = emailValid

        // The pop-in runs only on the change from hidden to valid, so more typing into an already
        // valid address does not restart it. Scale is reset to zero first so the mark grows from
        // nothing.
        if (validImageView.visibility == View.GONE && emailValid) {
            validImageView.scaleX = 0f
            validImageView.scaleY = 0f

            validImageView.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(300)
                    .setInterpolator(Easings.anticipate)
                    .start()
        }

        validImageView.visibility = if (emailValid) View.VISIBLE else View.GONE

        // confirmation email
        emailsMatch = confirmEditText.text.toString().trim() == email
        val emailsMatch = emailsMatch

        // The confirmation mark also requires the first address to be valid, so two matching but
        // invalid entries show no mark.
        if (confirmValidImageView.visibility == View.GONE && emailValid && emailsMatch) {
            confirmValidImageView.scaleX = 0f
            confirmValidImageView.scaleY = 0f

            confirmValidImageView.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(300)
                    .setInterpolator(Easings.anticipate)
                    .start()
        }

        confirmValidImageView.visibility = if (emailValid && emailsMatch) View.VISIBLE else View.GONE

        // OK is only dimmed, not disabled, so an incomplete form can still be submitted and
        // submitEmail reports the reason.
        okButton.setTextDimmed(!emailValid || !emailsMatch)
    }

    override fun createDialog() = ServiceHelpers.requireServices(SupercellId)

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns the cached view for an id, or looks it up in the current hierarchy and caches it.
     * Returns null without caching when there is no view or no match. Cached views would outlive
     * their hierarchy, which is why onDestroyView clears the cache.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    /**
     * Removes the listener added in onViewCreated and drops cached views, so a re-created view is
     * looked up afresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        x_2.h(this)?.removeListener(this)
        clearViewCache()
    }

    /**
     * Re-enables the buttons that submitEmail disabled, whichever dialog produced the result.
     */
    override fun onResult(dialog: AnimatedDialogFragment) {
        okButton.isEnabled = true
        cancelButton.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        x_2.h(this)?.addListener(this)
        // Prefills the address from the parent flow and validates at once, so the marks and OK
        // state match the text before any edit. The confirmation field is not prefilled, so a
        // prefilled address alone leaves OK dimmed.
        emailEditText.setText(parentFragmentType2?.email)
        updateValidation()

        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateValidation()
            }
        })

        // Losing focus in either field also revalidates, not only text changes.
        emailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                updateValidation()
            }
        }

        confirmEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                updateValidation()
            }
        }

        confirmEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateValidation()
            }
        })

        // The checkbox starts unchecked when there is no parent flow or it holds no marketing
        // choice.
        acceptMarketingCheckBox.isChecked = parentFragmentType2?.acceptMarketing ?: false

        // A tap anywhere on the row toggles the checkbox.
        acceptMarketingCheckBoxRow.setOnClickListener {
            acceptMarketingCheckBox.isChecked = !acceptMarketingCheckBox.isChecked
        }

        cancelButton.setOnClickListener {
            parentFragmentType2?.transitionToPage { page -> page is RegisterIntroFragment }
        }

        okButton.setOnClickListener {
            submitEmail()
        }

        // Lets the links in these texts respond to taps once the localized strings are set below.
        termsTextView.movementMethod = LinkMovementMethod.getInstance()
        termsTextView.linksClickable = true
        privacyTextView.movementMethod = LinkMovementMethod.getInstance()
        privacyTextView.linksClickable = true

        // The localization callbacks may arrive after the view is gone. The weak reference does
        // not keep the fragment alive, and the text view is looked up again at callback time, so
        // the update is skipped when no view is found.
        val weakThis = WeakReference(this)
        // Replaces the 'url' placeholder of 'register_terms' with the localized terms URL; the
        // privacy text below is filled the same way.
        SupercellId.sharedServices.localization.getString("register_terms_url") { url ->
            weakThis.get()?.let { fragment ->
                (fragment.findCachedView(R.id.termsTextView) as TextView?)
                        ?.setTextWithReplacements("register_terms", arrayOf<Pair<String, CharSequence>>("url" to url), null)
            }
        }
        SupercellId.sharedServices.localization.getString("register_privacy_url") { url ->
            weakThis.get()?.let { fragment ->
                (fragment.findCachedView(R.id.privacyTextView) as TextView?)
                        ?.setTextWithReplacements("register_privacy", arrayOf<Pair<String, CharSequence>>("url" to url), null)
            }
        }

        noOptOutTextView.setTextByKey("register_no_opt_out_text", HideIfEmptyTextBinder)
    }

    /**
     * Checks run in a fixed order: empty, then mismatch, then invalid. An empty address with an
     * empty confirmation therefore reports missing data, not a mismatch. Both buttons stay
     * disabled until onResult is called.
     */
    private fun submitEmail() {
        okButton.isEnabled = false
        cancelButton.isEnabled = false

        if (email.isEmpty()) {
            x_2.h(this)?.showErrorMessageDialog("missing_required_data", null)
        } else if (!emailsMatch) {
            x_2.h(this)?.showErrorMessageDialog("email_addresses_do_not_match", null)
        } else if (!emailValid) {
            x_2.h(this)?.showErrorMessageDialog("invalid_email_address", null)
        } else {
            // Snapshots of the address and checkbox are handed to the success callback, so later
            // edits or toggles during the request do not change what is recorded.
            val email = email
            val acceptMarketing = acceptMarketingCheckBox.isChecked
            val identityService = SupercellId.sharedServices.accountApi
            // registration request parameters; the PIN is sent to the given address
            val promise = if (email != null) {
                // The language falls back to 'en' when there is no current language. The marketing
                // choice is sent as the string 'true' or 'false'.
                identityService.startRegistration(mapOf(
                        "lang" to (SupercellId.sharedServices.localization.currentLanguage ?: "en"),
                        "accept_marketing" to if (acceptMarketing) "true" else "false",
                        "g-recaptcha-response" to "null",
                        "email" to email))
            } else {
                b2_2.b<Boolean>().also { it.completeExceptionally(ErrorCodeException("generic")) }
            }
            // The email is written to the flow and kept as the pending registration only on
            // success, so a failed request leaves the earlier values in place.
            promise.subscribeUiWith(this, AcceptMarketingLambda(email, acceptMarketing), ShowErrorLambda)
        }
    }

    /**
     * Each getter goes through the cache on every access and casts without a null check, so these
     * may be used only while the fragment's view exists.
     */
    private val emailEditText: EditText
        get() = findCachedView(R.id.emailEditText) as EditText
    private val confirmEditText: EditText
        get() = findCachedView(R.id.confirmEditText) as EditText
    private val cancelButton: WidthAdjustingMultilineButton
        get() = findCachedView(R.id.cancelButton) as WidthAdjustingMultilineButton
    private val okButton: WidthAdjustingMultilineButton
        get() = findCachedView(R.id.okButton) as WidthAdjustingMultilineButton
    private val validImageView: ImageView
        get() = findCachedView(R.id.validImageView) as ImageView
    private val confirmValidImageView: ImageView
        get() = findCachedView(R.id.confirmValidImageView) as ImageView
    private val acceptMarketingCheckBox: Checkbox
        get() = findCachedView(R.id.acceptMarketingCheckBox) as Checkbox
    private val acceptMarketingCheckBoxRow: LinearLayout
        get() = findCachedView(R.id.acceptMarketingCheckBoxRow) as LinearLayout
    private val termsTextView: TextView
        get() = findCachedView(R.id.termsTextView) as TextView
    private val privacyTextView: TextView
        get() = findCachedView(R.id.privacyTextView) as TextView
    private val noOptOutTextView: TextView
        get() = findCachedView(R.id.noOptOutTextView) as TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_register_enter_email_page, container, false)
    }

    /**
     * Written only by updateValidation and read by submitEmail.
     */
    private var emailsMatch = false
    private var emailValid = false
    private var email = ""
    /**
     * Maps view ids to views found in the current hierarchy, and is emptied whenever the view is
     * destroyed.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    companion object {

        const val DEFAULT_MODE = 0

        // Static entry points let callers outside the class trigger submission or revalidation on
        // a given fragment.
        @JvmStatic
        fun submitEmail(fragment: RegisterEnterEmailFragment) = fragment.submitEmail()

        // Posted when the email field loses focus, so the checks follow the final text.
        @JvmStatic
        fun onFieldFocusLost(fragment: RegisterEnterEmailFragment) = fragment.updateValidation()

        // Posted when the confirmation field loses focus.
        @JvmStatic
        fun onDelayedRun(fragment: RegisterEnterEmailFragment) = fragment.updateValidation()
    }
}
