/*
 * Authentication start screen. It wires the login, toolbar back and FAQ buttons, and builds a
 * register prompt from two localized strings fetched one after the other. Its back-stack entry
 * stores whether a back button is shown, and that one flag drives button and logo visibility and
 * inline placement. The entry also picks the fragment classes for tablets and phones, computes the
 * dialog's vertical offset and parcels itself as a single byte.
 */
package app.authentication

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.x_2
import app.dialogs2.AnimatedFragment
import analytics.AnalyticsTracker
import app.ui.createRegisterArrow
import androidx.core.content.ContextCompat
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import faq.FaqFragment
import java.lang.ref.WeakReference
import app.dialogs2.BackStack.Entry
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import app.contracts.TextDirections
import app.dialogs2.ActivityUtils
import app.dialogs2.AnimatedTransitionFragment
import kotlin.math.roundToInt
import app.parcel.AccountParcelCreator

class AuthenticationFragment : AnimatedFragment() {

    companion object {
        /**
         * Used as the highlight color, and 0 is fully transparent, so tapping the register link
         * shows no highlight.
         */
        const val DEFAULT_INT = 0

        @JvmStatic
        fun navigateToAuthentication(fragment: AuthenticationFragment) {
            // Navigates to the login entry only when x_2.h returns non-null.
            x_2.h(fragment)?.let { activity ->
                activity.navigate(
                    MainActivity.createLoginEntry()
                )
            }
        }

        @JvmStatic
        fun openFaq(fragment: AuthenticationFragment) {
            x_2.h(fragment)?.navigate(FaqFragment.BackStackEntry(false))
            // The click is tracked even when navigation is skipped because x_2.h returned null.
            AnalyticsTracker.trackEvent(SupercellId, "Authentication", "click")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_authentication, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.loginButton).setOnClickListener(RegistrationClickListener(this, 0))

        view.findViewById<TextView>(R.id.register).apply {
            // LinkMovementMethod is what lets the LinkSpan below receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = DEFAULT_INT
        }
        // The weak reference lets the TextView be collected if the view is destroyed before the
        // strings arrive, and the callback then does nothing.
        val textView = WeakReference(view.findViewById<TextView>(R.id.register))
        // The button text is requested only after the description text arrives.
        SupercellId.sharedServices.localization.getString("start_register_description") { descriptionText: String ->
            SupercellId.sharedServices.localization.getString("start_register_btn") { buttonText: String ->
                textView.get()?.let { textView ->
                    textView.context?.let { context ->
                        val newLine = "  "
                        // For example, with description "Have one?" (9 chars) and button "Sign up"
                        // (7 chars), the text is 20 long and the button occupies positions 11 to
                        // 17.
                        textView.text = SpannableStringBuilder()
                                .append(descriptionText)
                                .append(newLine)
                                .append(buttonText.replace(' ', '\u00A0'))
                                .append(newLine)
                                .apply {
                                    // The start, length - 2 - buttonText.length, lands on the
                                    // first button character (11 in the example). The span covers
                                    // the label and both trailing spaces.
                                    setSpan(
                                            ForegroundColorSpan(ContextCompat.getColor(context,
                                                    R.color.text_blue)),
                                            length - 2 - buttonText.length, length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    val bitmap = createRegisterArrow(context)
                                    // Replaces the final space with the arrow bitmap,
                                    // bottom-aligned.
                                    setSpan(ImageSpan(context, bitmap, DynamicDrawableSpan.ALIGN_BOTTOM),
                                            length - 1, length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    // Spans the same range as the color, so both the label and the
                                    // arrow are clickable.
                                    setSpan(LinkSpan(this@AuthenticationFragment),
                                            length - 2 - buttonText.length, length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                    }
                }
            }
        }

        // Treated as false when t0_2.f returns null.
        val showBackButton = (t0_2.f(this) as BackStackEntry?)?.showBackButton
                ?: false
        view.findViewById<ImageButton>(R.id.toolbar_back_button)?.apply {
            // The back button and the logo are shown exclusively: exactly one of them is visible.
            visibility = if (showBackButton) View.VISIBLE else View.GONE
        }
        view.findViewById<ImageButton>(R.id.toolbar_back_button)?.apply {
            setOnClickListener(DialogClickListener(this@AuthenticationFragment, 0))
        }
        view.findViewById<ImageView>(R.id.toolbar_logo)?.apply {
            visibility = if (showBackButton) View.GONE else View.VISIBLE
        }
        view.findViewById<Button>(R.id.toolbar_faq_button)?.apply {
            setOnClickListener(ActionClickListener(this@AuthenticationFragment, 0))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first.
        ServiceHelpers.requireServices(SupercellId)
    }

    data class BackStackEntry(val showBackButton: Boolean = false) : Entry(), KParcelable {

        override val fragmentClass: Class<out AnimatedFragment> = AuthenticationFragment::class.java

        override fun isTransparent() = true
        /**
         * The entry is inline only when the back button is shown.
         */
        override val isInline get() = showBackButton

        override fun getFragmentClassForActivity(mainActivity: MainActivity): Class<out AnimatedTransitionFragment> =
            if (ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) {
                super.getFragmentClassForActivity(mainActivity)
            } else {
                AuthNavigationFragment::class.java
            }

        override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> = AuthHeadFragment::class.java

        /**
         * The top margin is clamped into a range. Example at density 2, height 2000, parentHeight
         * 200, verticalMargin 100: available is 1700, bottomMargin is 1220, minTopMargin is 915
         * and maxTopMargin is 1133, so the result is 200 + 1133 = 1333. When minTopMargin exceeds
         * maxTopMargin, the minimum wins because it is checked first.
         */
        override fun getYOffset(mainActivity: MainActivity, height: Int, parentHeight: Int, verticalMargin: Int): Int {
            val minimalMargin = (65 * TextDirections.density).roundToInt()
            val availableHeight = height - parentHeight - verticalMargin
            val bottomMargin = availableHeight - (240 * TextDirections.density).roundToInt()
            val minTopMargin = (availableHeight - minimalMargin) / 2 + minimalMargin
            val maxTopMargin = availableHeight * 2 / 3

            val topMargin = if (bottomMargin < minTopMargin) {
                minTopMargin
            } else if (bottomMargin > maxTopMargin) {
                maxTopMargin
            } else {
                bottomMargin
            }
            return parentHeight + topMargin
        }

        /**
         * Every activity shows this entry as a dialog.
         */
        override fun isDialog(mainActivity: MainActivity) = true

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The flag is the entry's only state, written as 1 or 0.
            dest.writeByte(if (showBackButton) 1.toByte() else 0.toByte())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<*> = AccountParcelCreator(2)
        }
    }
}
