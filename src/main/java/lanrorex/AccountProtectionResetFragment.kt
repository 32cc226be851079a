/*
 * Shows the account protection intro or reset page and sends the request that modifies protection
 * for the email in details. The resolved profile decides the texts: with accountProtection
 * present, the title, subtitle and both buttons get reset wording; otherwise only the subtitle
 * gets intro wording. The positive button disables both buttons and builds the request, and
 * onResult enables them again. The fragment registers as a listener on the object from x_2.h in
 * onViewCreated and unregisters in onDestroyView. The view cache is emptied in the same place.
 */
package lanrorex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.x_2
import androidx.core.content.ContextCompat
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.assets.setTextByKey
import app.assets.setTextWithArgs
import app.authentication.ServiceHelpers
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ErrorUiHandler
import app.dialogs2.ResultListener

internal class AccountProtectionResetFragment : AccountProtectionBaseFragment(), ResultListener {

    /**
     * This page uses -1, while the recovery codes page reports 0.
     */
    override val startTab: Int? = -1

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun createDialog() {
        // Only calls ServiceHelpers.requireServices with SupercellId. Nothing else is set up here.
        ServiceHelpers.requireServices(SupercellId)
    }

    /**
     * Maps ids to views of the current view hierarchy. It is emptied in onDestroyView, so views
     * from a destroyed layout are never handed back after the view is recreated.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    // Looks up a view of the fragment's layout and caches it by id.
    fun findView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // If there is no view yet, or the id is absent, findView returns null and caches
            // nothing, so a later call looks the view up again.
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_enable_account_protection_intro_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with removeListener in onDestroyView. Through this registration onResult
        // re-enables the buttons that onResetClicked disabled.
        x_2.h(this)?.addListener(this)

        // A missing profile and a profile without accountProtection both take the intro branch
        // below.
        val profile = SupercellId.sharedServices.profile.value?.resolveProfile()
        val accountProtection = profile?.accountProtection
        if (accountProtection != null) {
            (findView(R.id.titleTextView) as TextView).setTextByKey("enable_account_protection_reset_heading", null)
            // The black color int is passed as the argument of setTextWithArgs for the description
            // key.
            val black = ContextCompat.getColor(requireContext(), R.color.black)
            (findView(R.id.subtitleTextView) as TextView)
                .setTextWithArgs("enable_account_protection_reset_description", black)
            (findView(R.id.negative_button) as WidthAdjustingMultilineButton)
                .setTextByKey("enable_account_protection_reset_btn_cancel", null)
            (findView(R.id.positive_button) as WidthAdjustingMultilineButton)
                .setTextByKey("enable_account_protection_reset_btn_ok", null)
        } else {
            // The intro branch sets only the subtitle; the title and button texts stay as the
            // layout defines them.
            val black = ContextCompat.getColor(requireContext(), R.color.black)
            (findView(R.id.subtitleTextView) as TextView)
                .setTextWithArgs("enable_account_protection_intro_description", black)
        }

        (findView(R.id.negative_button) as WidthAdjustingMultilineButton).setOnClickListener {
            // Cancelling only pops or dismisses. No request is sent.
            x_2.h(this)?.popOrDismiss()
        }
        (findView(R.id.positive_button) as WidthAdjustingMultilineButton).setOnClickListener {
            onResetClicked()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        x_2.h(this)?.removeListener(this)
        clearViewCache()
    }

    /**
     * Re-enables both buttons, so the user can try again after a result.
     */
    override fun onResult(dialog: AnimatedDialogFragment) {
        (findView(R.id.positive_button) as WidthAdjustingMultilineButton).isEnabled = true
        (findView(R.id.negative_button) as WidthAdjustingMultilineButton).isEnabled = true
    }

    /**
     * Both buttons are disabled before anything else, so a second tap cannot start another
     * request. Neither branch below enables them again; that is left to onResult.
     */
    private fun onResetClicked() {
        (findView(R.id.positive_button) as WidthAdjustingMultilineButton).isEnabled = false
        (findView(R.id.negative_button) as WidthAdjustingMultilineButton).isEnabled = false
        val email = details?.email
        // Without an email in details no request can be built, so the "generic" error message is
        // shown instead.
        if (email == null) {
            x_2.h(this)?.showErrorMessageDialog("generic", null)
        } else {
            val request = SupercellId.sharedServices.accountSecurityApi.client
                .request(email, "account/accountProtection.modify", null)
            // The request is handed to t0_2.w together with this fragment, the PIN handler and the
            // account-protection error handler.
            t0_2.w(request, this, AccountProtectionActionHandler.PIN_HANDLER, ErrorUiHandler.ACCOUNT_PROTECTION)
        }
    }

    companion object {
        const val DEFAULT_ID = 0

        /**
         * A static entry point that lets code outside the class run the private onResetClicked.
         */
        @JvmStatic
        fun onResetClicked(fragment: AccountProtectionResetFragment) = fragment.onResetClicked()
    }
}
