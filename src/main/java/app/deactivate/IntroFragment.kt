/*
 * First page of the flow, which describes the change and starts it. The subtitle comes from a
 * localized string with a black color argument. The negative button goes back. The positive button
 * disables both buttons and sends an accountProtection.disable request with the details' email.
 * EmailOrProtectionUpdater.PROTECTION handles the result, SubscribeErrorHandler.ACCOUNT_PROTECTION
 * handles errors, and onResult re-enables the buttons.
 */
package app.deactivate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.subscribeUiWith
import androidx.recyclerview.widget.x_2.h
import app.account.flow.EmailOrProtectionUpdater
import app.account.flow.SubscribeErrorHandler
import app.assets.setTextWithArgs
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ResultListener
import app.authentication.ServiceHelpers
import androidx.core.content.ContextCompat
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton

class IntroFragment : DeactivateAccountProtectionPageFragment(), ResultListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewCache = LinkedHashMap<Int, View>()
    override val startTab: Int? = -1

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            // Only found views are cached; a null lookup is retried on the next call.
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_deactivate_account_protection_intro_page, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener added in onViewCreated before the cached views are dropped.
        h()?.removeListener(this as ResultListener)
        clearViewCache()
    }

    /**
     * Re-enables the buttons that deactivateAccount disabled.
     */
    override fun onResult(dialog: AnimatedDialogFragment) {
        (findCachedView(R.id.positive_button) as WidthAdjustingMultilineButton).isEnabled = true
        (findCachedView(R.id.negative_button) as WidthAdjustingMultilineButton).isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        h()?.addListener(this as ResultListener)

        (findCachedView(R.id.subtitleTextView) as TextView).setTextWithArgs("disable_account_protection_intro_description", ContextCompat.getColor(requireContext(), R.color.black))

        (findCachedView(R.id.negative_button) as WidthAdjustingMultilineButton).setOnClickListener {
            requireActivity().onBackPressed()
        }

        (findCachedView(R.id.positive_button) as WidthAdjustingMultilineButton).setOnClickListener {
            deactivateAccount()
        }
    }

    private fun deactivateAccount() {
        // Disable both buttons; onResult enables them again
        (findCachedView(R.id.positive_button) as WidthAdjustingMultilineButton).isEnabled = false
        (findCachedView(R.id.negative_button) as WidthAdjustingMultilineButton).isEnabled = false

        // also returns the email itself, so the elvis branch runs only when details or its email
        // is null, and then the generic error is shown instead of a request.
        details?.email?.also {
            SupercellId.sharedServices.accountSecurityApi.client.request(it, "account/accountProtection.disable", null)
                .subscribeUiWith(this, EmailOrProtectionUpdater.PROTECTION, SubscribeErrorHandler.ACCOUNT_PROTECTION)
        } ?: h()?.showErrorMessageDialog("generic", null)
    }
}
