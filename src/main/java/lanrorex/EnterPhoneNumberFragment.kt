/*
 * Collects the phone number that is linked as an account recovery identifier. The start region
 * comes from the SIM, then the device locale, then remote config, then "us". Each edit is reparsed
 * with libphonenumber into regionCode, isRegionSupported, isValidNumber and phoneNumber, and
 * onPositiveClicked reads that state to decide whether to send the E.164 number to the identifier
 * API. The positive click disables both buttons, and onResult, received through the listener
 * registered in onViewCreated, enables them again. When Play Services is present, attaching the
 * fragment also requests a phone-number hint intent and launches it.
 */
package lanrorex

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import analytics.AnalyticsTracker
import androidx.activity.result.IntentSenderRequest
import androidx.core.widget.subscribeUiWith
import androidx.recyclerview.widget.x_2
import app.authentication.ServiceHelpers
import app.contracts.StartIntentSenderContract
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.RegionDialogFactory
import app.dialogs2.ResultListener
import app.dialogs2.TextCallback
import app.dialogs2.TooltipFactory
import app.motion.Easings
import app.parsing.RelationshipStatusParser
import app.ui.RemoteConfigKey
import app.ui.rectOnScreen
import app.ui.setTextDimmed
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import java.util.Locale
import sound.SoundEffect

internal class EnterPhoneNumberFragment : AccountProtectionBaseFragment(), ResultListener, TextCallback {
    private val viewCache = mutableMapOf<Int, View?>()
    override fun clearViewCache() {
        viewCache.clear()
    }
    private val pageId = 1
    override val startTab: Int
        get() = pageId

    companion object {
        const val DEFAULT_PAGE_ID = 0
    }

    /**
     * Lower-case default; it is overwritten by show and by updatePhoneInput, and
     * RegionFlagCallback reads it when the flag image arrives.
     */
    var regionCode = "us"
    /**
     * These three fields are written together at the end of updatePhoneInput. phoneNumber can hold
     * a parsed number that is not valid.
     */
    private var isRegionSupported = true
    private var isValidNumber: Boolean = false
    private var phoneNumber: Phonenumber.PhoneNumber? = null

    /**
     * Registered as the fragment is constructed, which is early enough for the activity result
     * API. Hint results go to PhoneHintResultCallback.
     */
    private val intentSenderLauncher = registerForActivityResult(StartIntentSenderContract(), PhoneHintResultCallback(this))

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    /**
     * Without Play Services reporting SUCCESS, no hint is requested. Failures of the hint request
     * go to PhoneHintFailureListener.
     */
    override fun onAttachHook() {
        context?.let { context ->
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                Identity.getSignInClient(context).getPhoneNumberHintIntent(
                    GetPhoneNumberHintIntentRequest.builder().build()
                ).addOnSuccessListener { result: PendingIntent ->
                    launchPhoneHintIntent(result)
                }.addOnFailureListener(PhoneHintFailureListener(this))
            }
        }
    }

    /**
     * Same cache as in the other pages: null results are looked up again, and the cache is emptied
     * in onDestroyView.
     */
    fun findViewByIdCached(id: Int): View? = viewCache.getOrPut(id) { view?.findViewById(id) }

    internal fun launchPhoneHintIntent(result: PendingIntent) {
        try {
            intentSenderLauncher.launch(IntentSenderRequest.Builder(result.intentSender).build())
        } catch (e: Exception) {
            // Launch failures are ignored.
        }
    }

    /**
     * Does nothing when there is no flowFragment.
     */
    fun onCancelClicked() {
        flowFragment?.hideKeyboard(EditTextPredicate.EDIT_TEXT_CHECK)
    }

    /**
     * Both buttons stay disabled after every early return below until onResult turns them back on.
     */
    internal fun onPositiveClicked() {
        (findViewByIdCached(R.id.positive_button) as WidthAdjustingMultilineButton).isEnabled = false
        (findViewByIdCached(R.id.negative_button) as WidthAdjustingMultilineButton).isEnabled = false
        val phoneNumber = phoneNumber
        // This test is true when nothing parsed, when rawInput is null, or when rawInput is blank,
        // and all three cases report missing_required_data.
        if (phoneNumber?.rawInput?.isBlank() != false) {
            x_2.h(this)?.showErrorMessageDialog("missing_required_data", null)
            return
        }
        if (!isRegionSupported) {
            x_2.h(this)?.showErrorMessageDialog("region_not_supported", null)
            return
        }
            // A number passes when it is valid, or when its national significant number has more
            // than three digits. For example, "1234" (4 digits) passes even when invalid, while
            // "123" gets invalid_phone_number.
            if (isValidNumber || PhoneNumberUtil.getInstance().getNationalSignificantNumber(phoneNumber).length > 3) {
                // E.164 gives "+" followed by country code and number with no spaces, for example
                // "+15551234567".
                val phone = PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
                val flowFragment = flowFragment
                // SMS consent is requested before the link request goes out.
                flowFragment?.requestSmsConsent()
                // Sends the number with the "PHONE" type. Outcomes go to ResultUiHandler, which
                // also receives the formatted phone, or to ModificationErrorHandler.
                SupercellId.sharedServices.identifierApi.client.request(phone, "account/recoveryIdentifier.link", "PHONE").subscribeUiWith(
                    this,
                    ResultUiHandler(phone, 0),
                    ModificationErrorHandler
                )
            } else {
                x_2.h(this)?.showErrorMessageDialog("invalid_phone_number", null)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the addListener from onViewCreated, so onResult no longer reaches a fragment
        // without a view.
        x_2.h(this)?.removeListener(this)
        clearViewCache()
    }

    /**
     * Runs after dialogs, so the buttons disabled in onPositiveClicked become clickable again.
     */
    override fun onResult(dialog: AnimatedDialogFragment) {
        (findViewByIdCached(R.id.positive_button) as WidthAdjustingMultilineButton).isEnabled = true
        (findViewByIdCached(R.id.negative_button) as WidthAdjustingMultilineButton).isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_enable_account_protection_enter_phone_page, container, false)
    }

    /**
     * Logs the step-3 analytics event and then shows the info tooltip anchored at the clicked
     * view's rectangle on screen.
     */
    fun onPhoneInfoClicked(view: View) {
        AnalyticsTracker.trackEvent(
            SupercellId.sharedServices.analytics,
            "Enable Account Protection Progress Step 3",
            "click"
        )

        x_2.h(this)?.showDialog(
            TooltipFactory.create(
                view.rectOnScreen,
                R.layout.fragment_enable_account_protection_enter_phone_page_info_dialog_content
            ),
            "popupDialog"
        )
    }

    /**
     * Any existing "regionListDialog" is removed in the same transaction that shows the new one,
     * so at most one region list is open. The dialog receives the caller's region, the view size
     * and the current regionCode.
     */
    fun showRegionListDialog(view: View, regionCode: String?) {
        val	 targetWidth = view.width
        val	 targetHeight = view.height
        val transaction = parentFragmentManager.beginTransaction()
        parentFragmentManager.findFragmentByTag("regionListDialog")?.let { current ->
            transaction.remove(current)
        }
        // The sound is played here because the region button has its own click sound turned off.
        SupercellId.sharedServices.soundPlayer.playSound(SoundEffect.BUTTON_01)
        RegionDialogFactory.newInstance(
            regionCode,
            targetWidth,
            targetHeight,
            this.regionCode
        ).show(transaction, "regionListDialog")
    }

    /**
     * Writes "+" and the calling code, for example "+44" for "GB", and then loads the flag sheet.
     * RegionFlagCallback picks the flag for whatever regionCode holds when loading finishes.
     */
    internal fun updateRegionFlag(
    ) {
        (findViewByIdCached(R.id.region_code) as? TextView)?.let{ textView ->
            textView.text = "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode)
        }
        SupercellId.sharedServices.assets.loadImage("regionFlags.png", RegionFlagCallback(this))
    }

    fun updatePhoneInput() {
        val phoneNumber = (findViewByIdCached(R.id.phoneEditText) as EditText).text.toString()
        // The current regionCode is the default region for text typed without "+". Text that does
        // not parse becomes null, which makes every check below false.
        val phoneNumberProto = try { PhoneNumberUtil.getInstance().parseAndKeepRawInput(phoneNumber, regionCode) } catch (e: NumberParseException) { null }
        val phoneNumberCountry = phoneNumberProto?.let { PhoneNumberUtil.getInstance().getRegionCodeForNumber(it) }
        // The number's own region must be in the supported list; a null region never matches.
        val isKnownCountryRegion = RelationshipStatusParser.fetchSupportedRegions().contains(phoneNumberCountry)
        val isValidNumberLength = phoneNumberProto != null && PhoneNumberUtil.getInstance().isValidNumber(phoneNumberProto)
        val isValidNumber = isValidNumberLength && isKnownCountryRegion

        // The pop-in animation runs only when the icon goes from hidden to valid, not on every
        // keystroke while it stays valid.
        if ((findViewByIdCached(R.id.validImageView) as ImageView).visibility == View.GONE && isValidNumber) (findViewByIdCached(R.id.validImageView) as ImageView).run {
            scaleX = 0f
            scaleY = 0f

            animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300L)
                .setInterpolator(Easings.anticipate)
                .start()
        }

        // Typing a different supported country code, for example "+44…" while the region is "US",
        // switches the region to "GB" and refreshes the flag.
        if (isKnownCountryRegion && phoneNumberCountry != null && phoneNumberCountry != regionCode) {
            regionCode = phoneNumberCountry
            updateRegionFlag()
        }

        if (isValidNumber) {
            // Example: INTERNATIONAL gives "+44 20 7946 0000". Removing the "+44 " prefix leaves
            // "20 7946 0000", because the region label already shows the code.
            val asYouTypeFormatter = phoneNumberProto?.let { PhoneNumberUtil.getInstance().format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL) } ?: ""
            val startText = "+" + phoneNumberProto?.let { it.countryCode } + " "
            val strippedNumber = if (asYouTypeFormatter.startsWith(startText, false)) asYouTypeFormatter.substring(startText.length) else asYouTypeFormatter
            // The text is rewritten only when it differs, and the cursor is then moved to the end.
            // Equal text is left alone, so repeated calls settle.
            if (strippedNumber != phoneNumber) {
                (findViewByIdCached(R.id.phoneEditText) as EditText).setText(strippedNumber)
                (findViewByIdCached(R.id.phoneEditText) as EditText).setSelection(strippedNumber.length)
            }
        }
        (findViewByIdCached(R.id.validImageView) as ImageView).visibility = if (isValidNumber) View.VISIBLE else View.GONE
        (findViewByIdCached(R.id.positive_button) as WidthAdjustingMultilineButton).setTextDimmed(!isValidNumber)

        // These fields are stored last, so they always describe the text just parsed.
        this@EnterPhoneNumberFragment.isRegionSupported = isKnownCountryRegion
        this@EnterPhoneNumberFragment.isValidNumber = isValidNumber
        this@EnterPhoneNumberFragment.phoneNumber = phoneNumberProto
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        super.onViewCreated(view, savedInstanceState)
        x_2.h(this)?.addListener(this)

        // TelephonyManager is null when there is no context or the service is unavailable, and
        // then simRegionCode is null.
        val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // SIM country first; the device locale is used only when the SIM reports an empty country
        val simRegionCode = telephonyManager?.simCountryIso?.let { simCountryIso ->
            val upperCountryIso = simCountryIso.uppercase(Locale.ENGLISH)
            // A SIM country that is not in the supported list gives null; it does not fall through
            // to the locale.
            if (upperCountryIso.isNotEmpty()) {
                RelationshipStatusParser.fetchSupportedRegions().firstOrNull { supportedRegion -> supportedRegion == upperCountryIso }
            } else {
                val country = Locale.getDefault().country
                RelationshipStatusParser.fetchSupportedRegions().firstOrNull { supportedRegion -> supportedRegion == country }
            }
        }
        // The fallback keeps only the remote-config regions that libphonenumber supports. The
        // first one comes from libphonenumber's set order, not the config order, and "us" is used
        // when nothing remains.
        val regionCode = simRegionCode as String? ?: SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigKey.SMS_REGIONS)
            ?.takeIf { it.isNotEmpty() }
            ?.let { PhoneNumberUtil.getInstance().supportedRegions.intersect(it).toList() }
            ?.firstOrNull() ?: "us"
        // Applies the chosen region before any text exists, so the field is not cleared here.
        show(regionCode)

        (findViewByIdCached(R.id.phoneRegionButton) as Button).run {
            // The listener receives the SIM-derived region, which may be null.
            setOnClickListener(FieldClickListener(view, this@EnterPhoneNumberFragment, simRegionCode as String?))
            isSoundEffectsEnabled = false
        }

        (findViewByIdCached(R.id.phoneEditText) as EditText).run {
            // The prefilled phone from details is parsed once before the text watcher is attached.
            setText(this@EnterPhoneNumberFragment.details?.phone)
            updatePhoneInput()
            addTextChangedListener(InputTextWatcher(this@EnterPhoneNumberFragment, 0))
            onFocusChangeListener = ScrollOnFocusListener(this@EnterPhoneNumberFragment)
        }

        (findViewByIdCached(R.id.phoneInfoButton) as ImageButton).setOnClickListener {
            onPhoneInfoClicked(it)
        }

        (findViewByIdCached(R.id.negative_button) as WidthAdjustingMultilineButton).setOnClickListener(DialogClickListener(this, 0))

        (findViewByIdCached(R.id.positive_button) as WidthAdjustingMultilineButton).setOnClickListener {
            onPositiveClicked()
        }
    }

    /**
     * Changes the region and clears the field when its text parses to another region. For example,
     * "+44…" typed while switching to "US" is erased, and the remaining text is then reparsed.
     */
    override fun show(regionCode: String) {
        this.regionCode = regionCode
        updateRegionFlag()
        val phoneNumber = (findViewByIdCached(R.id.phoneEditText) as EditText).text.toString()
        val phoneNumberProto = try { PhoneNumberUtil.getInstance().parseAndKeepRawInput(phoneNumber, regionCode) } catch (e: NumberParseException) { null }
        if (phoneNumberProto != null && PhoneNumberUtil.getInstance().getRegionCodeForNumber(phoneNumberProto) != regionCode) {
            (findViewByIdCached(R.id.phoneEditText) as EditText).setText("")
        }
        updatePhoneInput()
    }
}
