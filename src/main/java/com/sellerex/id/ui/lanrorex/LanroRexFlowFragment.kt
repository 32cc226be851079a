/*
 * Runs a multi-page account-protection flow whose state is an IdLanroRexDetails, read in onCreate
 * from saved state or arguments and written back in onSaveInstanceState. On first creation,
 * onActivityCreated moves the pager to an item chosen from the progress recorded in those details.
 * For SMS codes, requestSmsConsent registers smsReceiver and starts the SMS user-consent request.
 * smsConsentLauncher handles a consent activity's result by pulling a six-digit code out of the
 * message and filling it in through fillPin. onDestroy unregisters the receiver.
 */
package com.sellerex.id.ui.lanrorex

import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.FlowPager
import app.contracts.ActivityResultPassthroughContract
import app.dialogs2.BaseOverlayFragment
import app.dialogs2.FlowFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.sellerex.id.IdLanroRexDetails
import com.sellerex.id.R
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import android.os.Parcel
import app.ui.TextViewUtils
import app.dialogs2.AnimatedFragment
import lanrorex.BackStackEntryCreator
import lanrorex.DefaultStateFactory
import lanrorex.EmailPinFragmentFactory
import lanrorex.FragmentFactory
import lanrorex.LanroRexPinFragment
import lanrorex.OnboardingPageFactory
import lanrorex.TutorialPageOneFactory
import lanrorex.TutorialPageThreeFactory
import lanrorex.TutorialPageTwoFactory
import com.sellerex.id.view.PinEntryView

class LanroRexFlowFragment : FlowFragment() {

    companion object {
        /**
         * Matches exactly six digits standing alone. In "Code 123456 ends" it finds 123456, while
         * a seven-digit run such as 1234567 has no match because \b needs a non-digit after the
         * sixth digit.
         */
        @JvmField
        internal val SIX_DIGIT_PATTERN = Regex("\\b\\d{6}\\b")
    }

    val logTag: String = LanroRexFlowFragment::class.java.simpleName
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. The callback returns early once a code is filled and otherwise does
     * nothing.
     */
    val smsConsentLauncher = registerForActivityResult(ActivityResultPassthroughContract()) { activityResult ->
        val data = activityResult.data
        // -1 is Activity.RESULT_OK, so a declined consent or a result without data leaves the PIN
        // field as it is.
        if (activityResult.resultCode == -1 && data != null) {
            val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
            if (message != null) {
                // Only the first six-digit match in the message is used.
                val match = SIX_DIGIT_PATTERN.find(message)
                if (match != null) {
                    fillPin(match.value)
                    return@registerForActivityResult
                }
            }
        }
        return@registerForActivityResult
    }
    /**
     * A single receiver instance, registered on the application context in requestSmsConsent and
     * unregistered in onDestroy; it keeps a reference to this fragment.
     */
    internal val smsReceiver: SmsVerificationReceiver = SmsVerificationReceiver(this)

    /**
     * Holds the code last passed to fillPin; requestSmsConsent resets it to null before a new
     * request.
     */
    var smsCode: String? = null

    /**
     * Never null once onCreate returns, because onCreate throws when neither bundle holds it;
     * onSaveInstanceState stores it under the same "details" key.
     */
    var details: IdLanroRexDetails? = null

    /**
     * createPages hands back this same array instance on every call.
     */
    private val pageFactories: Array<Function0<BaseOverlayFragment>> =
        arrayOf(
            DefaultStateFactory,
            EmailPinFragmentFactory,
            FragmentFactory.PRIMARY_PAGE,
            OnboardingPageFactory.INTRO_PAGE,
            TutorialPageOneFactory.PAGE_ONE,
            TutorialPageTwoFactory.PAGE_ONE,
            TutorialPageThreeFactory.PAGE_ONE
        )

    override fun createPages(): Array<Function0<BaseOverlayFragment>> {
        return pageFactories
    }

    /**
     * Stores the code first, then types it into the PinEntryView of the last LanroRexPinFragment.
     * With a null pin only smsCode is cleared. If no pin fragment exists or its view is not
     * created yet, the code stays in smsCode only.
     */
    fun fillPin(pin: String?) {
        smsCode = pin
        if (pin != null) {
            // childFragmentManager throws IllegalStateException when the fragment is not attached
            // to a host; that case is treated as having no pin fragment.
            val pinFragment = try {
                val iterable = childFragmentManager.fragments
                val destination = ArrayList<LanroRexPinFragment>()
                for (element in iterable) {
                    if (element is LanroRexPinFragment) {
                        destination.add(element)
                    }
                }
                // The last match in the fragment manager's list is taken, so with several pin
                // fragments only that one gets the code.
                destination.lastOrNull() as LanroRexPinFragment?
            } catch (e: IllegalStateException) {
                null
            }
            if (pinFragment != null) {
                val pinView = pinFragment.view?.findViewById<PinEntryView>(R.id.pinEditText)
                pinView?.setPin(pin)
            }
        }
    }

    /**
     * Clears any stored code, listens for the SMS_RETRIEVED broadcast and asks Play services to
     * start the consent flow. Nothing happens when the fragment has no context.
     */
    fun requestSmsConsent() {
        fillPin(null)
        val context = context
        if (context != null) {
            val context2 = this.context
            if (context2 != null) {
                val applicationContext = context2.applicationContext
                if (applicationContext != null) {
                    val smsRetrievedFilter =
                        IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                    // Only senders holding the SEND permission can deliver this broadcast to the
                    // receiver, which is exported because the sender is another app.
                    ContextCompat.registerReceiver(
                        applicationContext,
                        smsReceiver,
                        smsRetrievedFilter,
                        "com.google.android.gms.auth.api.phone.permission.SEND",
                        null,
                        ContextCompat.RECEIVER_EXPORTED
                    )
                }
            }
            // A null sender lets a message from any number trigger the consent prompt.
            SmsRetriever.getClient(context).startSmsUserConsent(null)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs only on first creation; after a restore the pager position is not set here.
        if (savedInstanceState == null) {
            val details2 = arguments?.getParcelable<IdLanroRexDetails>("details")
            if (details2 != null) {
                // Open the page matching how far the details have already progressed
                requireView().findViewById<FlowPager>(R.id.flowPager).setCurrentItem(
                    if (details2.phoneAuthenticationToken != null) {
                        // Checks run from the furthest stage back, so details holding both an
                        // emailAuthenticationToken and a phoneState open item 4, not 2. Item 3 is
                        // never chosen here.
                        5
                    } else {
                        if (details2.phoneState != null) {
                            4
                        } else {
                            if (details2.emailAuthenticationToken != null) {
                                2
                            } else {
                                if (details2.emailState != null) {
                                    1
                                } else {
                                    0
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is preferred over arguments, so a details value replaced during the flow
        // survives recreation. A missing bundle or a missing "details" entry throws.
        val bundle = savedInstanceState ?: arguments
        bundle?.getParcelable<IdLanroRexDetails>("details")?.let { parcelable ->
            this.details = parcelable
        } ?: throw IllegalArgumentException("Missing enable account protection details")
    }

    override fun onDestroy() {
        val context = context
        if (context != null) {
            val applicationContext = context.applicationContext
            if (applicationContext != null) {
                try {
                    // unregisterReceiver throws IllegalArgumentException for a receiver that
                    // requestSmsConsent never registered. That failure, and any other, is ignored
                    // so that super.onDestroy still runs.
                    applicationContext.unregisterReceiver(smsReceiver)
                } catch (e: Exception) {
                }
            }
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // On recreation, onCreate reads this entry ahead of the arguments.
        outState.putParcelable("details", this.details)
        super.onSaveInstanceState(outState)
    }

/**
 * Back stack entry that opens this fragment as a dialog that is not inline and hands it the
 * details.
 */
data class BackStackEntry(
    val details: IdLanroRexDetails?
) : FlowFragment.BackStackEntry(), KParcelable {

    override val isInline: Boolean
        get() = false

    override val fragmentClass: Class<out AnimatedFragment>
        get() = LanroRexFlowFragment::class.java

    /**
     * Puts details into the fragment's arguments under "details" and keeps any arguments already
     * there. onCreate throws if this entry is missing, so the key must match.
     */
    override fun getFragment(mainActivity: MainActivity): AnimatedFragment {
        return super.getFragment(mainActivity).apply {
            val args = arguments ?: Bundle()
            args.putParcelable("details", details)
            arguments = args
        }
    }

    /**
     * Passes three progress-step string keys with clampPosition set; the result does not depend on
     * details.
     */
    override fun getFragmentForActivity(mainActivity: MainActivity): AnimatedFragment {
        return TextViewUtils.createTitledFragment(
            "enable_account_protection_progress_step_1",
            "enable_account_protection_progress_step_2",
            "enable_account_protection_progress_step_3",
            clampPosition = true
        )
    }

    override fun isDialog(mainActivity: MainActivity): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "BackStackEntry(details=$details)"
    }

    /**
     * The parcel holds only details, so CREATOR must read back exactly one parcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(details, flags)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = BackStackEntryCreator()
    }
}
}
