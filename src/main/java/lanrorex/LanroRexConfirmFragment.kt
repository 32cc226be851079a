/*
 * Shows the last confirmation page of the account protection flow. On confirm, it sends the
 * collected email, phone and recovery-codes tokens in one request. Views are found through a cache
 * that onDestroyView clears, so a recreated layout gets fresh references. The fragment registers
 * itself as a ResultListener in onViewCreated and removes itself in onDestroyView. onResult
 * re-enables the two buttons that the companion's lanroRex disables while a request is pending.
 */
package lanrorex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import api.ApiClient
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.MultiActionClickListener
import app.dialogs2.NavigationClickListener
import app.dialogs2.ResultListener
import androidx.core.widget.B
import androidx.core.widget.subscribeUiWith
import app.authentication.ServiceHelpers
import androidx.recyclerview.widget.x_2.h
import app.assets.setTextWithArgs

class LanroRexConfirmFragment : AccountProtectionBaseFragment(),
    ResultListener {

    override val startTab: Int? = 2

    /**
     * Maps view ids to found views. Only non-null results are stored, so an id that is not found
     * is searched again on every call.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    fun `findViewByIdCached`(i: Int): View? {
        var viewById = this.viewCache[i]
        if (viewById == null) {
            val view: View? = view
            // Returns null without caching when the fragment has no view, that is, before
            // onCreateView returns or after onDestroyView.
            viewById = view?.findViewById(i)
            if (viewById != null) this.viewCache[i] = viewById
        }
        return viewById
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }


    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.fragment_enable_account_protection_confirm_page, viewGroup, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener here stops onResult from being called once these buttons are gone.
        // The cache is cleared so that stale views of the old layout are not returned.
        this.h()?.removeListener(this)
        clearViewCache()
    }

    /**
     * Re-enables the two buttons that lanroRex disables before sending.
     */
    override fun onResult(animatedDialogFragment: AnimatedDialogFragment) {
        (`findViewByIdCached`(R.id.positive_button) as WidthAdjustingMultilineButton).isEnabled = true
        (`findViewByIdCached`(R.id.negative_button) as WidthAdjustingMultilineButton).isEnabled = true
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        this.h()?.addListener(this)
        (`findViewByIdCached`(R.id.subtitleTextView) as TextView).setTextWithArgs(
            "enable_account_protection_confirm_description",
            ContextCompat.getColor(requireContext(), R.color.black)
        )
        (`findViewByIdCached`(R.id.negative_button) as WidthAdjustingMultilineButton).setOnClickListener(MultiActionClickListener(this, 1))
        (`findViewByIdCached`(R.id.positive_button) as WidthAdjustingMultilineButton).setOnClickListener(NavigationClickListener(this, 2))
    }

    companion object {
         const val DEFAULT_FLAGS = 0

         /**
          * Both buttons are disabled before anything else, so the request cannot be sent twice.
          * They are enabled again only through onResult.
          */
         @JvmStatic
         fun `lanroRex`(lanroRexConfirmFragment: LanroRexConfirmFragment) {
            (lanroRexConfirmFragment.`findViewByIdCached`(R.id.positive_button) as WidthAdjustingMultilineButton).isEnabled = false
            (lanroRexConfirmFragment.`findViewByIdCached`(R.id.negative_button) as WidthAdjustingMultilineButton).isEnabled = false
            val emailAuthenticationToken = lanroRexConfirmFragment.details?.emailAuthenticationToken
            val phoneAuthenticationToken: String? = lanroRexConfirmFragment.details?.phoneAuthenticationToken
            val recoveryCodesToken = lanroRexConfirmFragment.details?.recoveryCodesToken
            // All three tokens must be set by earlier steps. For example, a null
            // phoneAuthenticationToken, as before the PIN page succeeds, sends nothing and shows
            // the generic error dialog instead.
            if (emailAuthenticationToken != null && phoneAuthenticationToken != null && recoveryCodesToken != null) {
                val accountSecurityApi = SupercellId.sharedServices.accountSecurityApi
                ApiClient.lanroRex(accountSecurityApi.client, emailAuthenticationToken, phoneAuthenticationToken, recoveryCodesToken)
                    .B(ClickActionHandler.`SETTINGS_CLICK`)
                    .subscribeUiWith(lanroRexConfirmFragment, UiResultHandler.`SUCCESS_HANDLER`, UiErrorHandler.`SUCCESS_HANDLER`)
                return
            }
            lanroRexConfirmFragment.h()?.showErrorMessageDialog("generic", null)
        }
    }
}
