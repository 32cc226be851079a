/*
 * Confirm page of the account-protection deactivation flow. While its view exists, the page is
 * registered as a listener through h(this): it is added in onViewCreated and removed in
 * onDestroyView. onConfirmClicked disables both buttons, then either shows a generic error when no
 * email token is held, or sends the disable request with the token. On that request,
 * ClearDeactivateLambda handles success and DeactivateErrorLambda handles failure. onResult turns
 * the buttons back on.
 */
package app.deactivate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.B
import androidx.core.widget.subscribeUiWith
import androidx.recyclerview.widget.x_2.h
import app.assets.setTextWithArgs
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.CheckboxClickListener
import app.dialogs2.ResultListener
import app.authentication.ServiceHelpers
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import api.disableAccountProtection
import androidx.core.content.ContextCompat

class DeactivateConfirmFragment: DeactivateAccountProtectionPageFragment(), ResultListener {
    /**
     * Fixed page index that startTab reports for this page.
     */
    private val pageId = 1

    override val startTab: Int? get() {
        return pageId
    }

    override fun createDialog() {
        // Builds no dialog of its own; it only calls requireServices with SupercellId.
        ServiceHelpers.requireServices(SupercellId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_deactivate_account_protection_confirm_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the addListener in onViewCreated; onResult calls requireView, which throws once
        // the view has been destroyed.
        h(this)?.removeListener(this)
    }

    override fun onResult(dialog: AnimatedDialogFragment) {
        // Enables the two buttons that onConfirmClicked turned off, so the user can act on the
        // page again.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = true
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        h(this)?.addListener(this)

        view.findViewById<TextView>(R.id.subtitleTextView).setTextWithArgs("disable_account_protection_confirm_description", ContextCompat.getColor(requireContext(), R.color.black))
        // Leaving goes through the activity's back handling rather than closing the flow directly.
        view.findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).setOnClickListener { requireActivity().onBackPressed() }
        view.findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).setOnClickListener(CheckboxClickListener(1, this))
    }

    companion object {
        // Runs when the positive button is clicked: disables account protection with the emailed token.
        @JvmStatic
        fun onConfirmClicked(fragment: DeactivateConfirmFragment) {
            // Both buttons are turned off before any request so repeated taps cannot start another
            // one; onResult is the method that turns them on again.
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).isEnabled = false
            fragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.negative_button).isEnabled = false

            val token = fragment.details?.emailAuthenticationToken

            // Without a token there is nothing to send, so the generic error is shown and no
            // request is made.
            if (token == null) {
                h(fragment)?.showErrorMessageDialog("generic", null)
            }
            else {
                val accountProtection = SupercellId.sharedServices.accountSecurityApi
                // The disable call is chained through B with SharedServicesLambda, which returns a
                // profile refresh request; subscribeUiWith then gets the fragment with the success
                // and error callbacks.
                disableAccountProtection(accountProtection.client, token)
                    .B(SharedServicesLambda)
                    .subscribeUiWith(fragment, ClearDeactivateLambda, DeactivateErrorLambda)
            }
        }
    }
}
