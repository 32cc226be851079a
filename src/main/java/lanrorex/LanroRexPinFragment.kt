/*
 * Shows the page where the user enters the PIN sent to their phone, then submits it with the
 * stored phone state to link the phone as a recovery identifier. The subtitle shows the phone
 * number from the shared details, in international form when it parses. The subtitle is filled
 * both in onViewCreated and in onAttachHook, and onAttachHook also prefills the PIN with the
 * flow's smsCode. The companion's submitPin disables both buttons, checks its inputs and sends the
 * request. onResult, registered as a ResultListener in onViewCreated and removed in onDestroyView,
 * re-enables the buttons.
 */
package lanrorex

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.sellerex.id.IdLanroRexDetails
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ResultListener
import androidx.core.widget.subscribeUiWith
import app.authentication.ServiceHelpers
import app.dialogs2.ViewRefreshTask
import app.ui.setTextDimmed
import androidx.recyclerview.widget.x_2.h
import app.assets.setTextWithReplacements

class LanroRexPinFragment : AccountProtectionBaseFragment(),
    ResultListener {

    override val startTab: Int? = 1

    /**
     * Maps view ids to found views, and onDestroyView clears it. Misses are not stored, so a view
     * that is not there yet is looked up again on the next call.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    fun `findViewByIdCached`(i: Int): View? {
        var viewById = this.viewCache[i]
        if (viewById == null) {
            val view: View? = view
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

    override fun onAttachHook() {
        this.`showPhoneNumberDescription`()
        // If there is no flow fragment or no smsCode, the PIN is set to an empty string.
        val smsCode = flowFragment?.smsCode ?: ""
        (`findViewByIdCached`(R.id.pinEditText) as PinEntryView?)?.setPin(smsCode)
    }

    fun `showPhoneNumberDescription`() {
        val details: IdLanroRexDetails? = details
        if (details != null) {
            // When there is no phone number or no subtitle view, the subtitle text is left as it
            // is.
            details.phone?.also { phoneNumber ->
                (`findViewByIdCached`(R.id.subtitleTextView) as TextView?)?.let { textView ->
                    val builder = SpannableStringBuilder()
                    var formattedNumber: String = phoneNumber
                    try {
                        val phoneNumberUtil = PhoneNumberUtil.getInstance()
                        // Parsing with the unknown region "ZZ" succeeds only for numbers written
                        // in international form with a leading plus. When parsing fails, the raw
                        // stored string is shown unchanged.
                        val parsedNumber = phoneNumberUtil.parse(phoneNumber, "ZZ")
                        // Keep the number left-to-right inside right-to-left text
                        formattedNumber = "\u202A" + PhoneNumberUtil.getInstance().format(
                            parsedNumber,
                            PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                        ) + "\u202C"
                    } catch (unused: NumberParseException) {
                    }
                    // The number gets its own black colour span, and the builder is then passed as
                    // the replacement keyed "phone number" for the localized description.
                    builder.append(formattedNumber, ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    textView.setTextWithReplacements(
                        "enable_account_protection_enter_phone_pin_description",
                        arrayOf<Pair<String, CharSequence>>("phone number" to builder),
                        null
                    )
                }
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.fragment_enable_account_protection_enter_phone_pin_page, viewGroup, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.h()?.removeListener(this)
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        val pinEntryView = `findViewByIdCached`(R.id.pinEditText) as PinEntryView?
        pinEntryView?.post(ViewRefreshTask(pinEntryView, 1))
    }

    override fun onResult(animatedDialogFragment: AnimatedDialogFragment) {
        (`findViewByIdCached`(R.id.positive_button) as WidthAdjustingMultilineButton).isEnabled = true
        (`findViewByIdCached`(R.id.negative_button) as WidthAdjustingMultilineButton).isEnabled = true
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        this.h()?.addListener(this)
        this.`showPhoneNumberDescription`()
        (`findViewByIdCached`(R.id.negative_button) as WidthAdjustingMultilineButton).setOnClickListener(PositiveNegativeClickListener(this, 0))
        (`findViewByIdCached`(R.id.positive_button) as WidthAdjustingMultilineButton).setOnClickListener(ClickActionListener(this, 0))
        ((`findViewByIdCached`(R.id.positive_button) as WidthAdjustingMultilineButton)).setTextDimmed(!(`findViewByIdCached`(R.id.pinEditText) as PinEntryView).isFull)
        (`findViewByIdCached`(R.id.pinEditText) as PinEntryView).onPinChangedListener = PinChangedCallback(this)
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Checks run in this order: a missing phoneState shows the generic error, and an
         * incomplete PIN shows invalid_pin. Only when both pass is the PIN sent. On success,
         * PHONE_TOKEN_SUBSCRIBER stores the returned token and moves to the next page, and
         * ERROR_HANDLER handles failures.
         */
        @JvmStatic
        fun `submitPin`(
            lanroRexPinFragment: LanroRexPinFragment
        ) {
            (lanroRexPinFragment.`findViewByIdCached`(R.id.positive_button) as WidthAdjustingMultilineButton).isEnabled = false
            (lanroRexPinFragment.`findViewByIdCached`(R.id.negative_button) as WidthAdjustingMultilineButton).isEnabled = false
            val details: IdLanroRexDetails? = lanroRexPinFragment.details
            val phoneState = details?.phoneState
            val pin = (lanroRexPinFragment.`findViewByIdCached`(R.id.pinEditText) as PinEntryView).text.toString()
            if (phoneState == null) {
                lanroRexPinFragment.h()?.showErrorMessageDialog("generic", null)
            } else if (!(lanroRexPinFragment.`findViewByIdCached`(R.id.pinEditText) as PinEntryView).isFull) {
                lanroRexPinFragment.h()?.showErrorMessageDialog("invalid_pin", null)
            } else {
                SupercellId.sharedServices.accountSecurityApi.linkRecoveryIdentifier(phoneState, pin).
                subscribeUiWith(lanroRexPinFragment, ProtectionStatusSubscriber.`PHONE_TOKEN_SUBSCRIBER`, ProtectionErrorSubscriber.`ERROR_HANDLER`)
            }
        }
    }
}
