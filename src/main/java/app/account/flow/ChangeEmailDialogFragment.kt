/*
 * Shows a popup that asks the user to confirm an email change. onCreateView inflates the layout.
 * onViewCreated then puts the current email from the arguments into the title and wires the
 * negative and positive buttons with listeners that receive the root view, this fragment and that
 * email. It also springs the dialog container up from 80% scale. If the arguments hold no
 * "currentEmailKey" string, onViewCreated returns right after setting the root click listener,
 * which leaves the title, buttons and animation untouched.
 */
package app.account.flow

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.assets.setTextWithReplacements
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.DialogButton
import app.ui.EmailValidator
import androidx.core.content.ContextCompat
import com.android.billingclient.api.o0_2
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

/**
 * Popup that asks the user to confirm changing the email. The current email must be passed in the
 * arguments under the key currentEmailKey.
 */
class ChangeEmailDialogFragment : AnimatedDialogFragment() {
    companion object {
        const val defaultFlags = 0
    }

    /**
     * Nullable and null by default; its type takes this dialog, the pressed DialogButton and two
     * strings.
     */
    @JvmField var confirmCallback: ((ChangeEmailDialogFragment, DialogButton, String, String) -> Unit)? =
        null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_change_email_dialog, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs before the email lookup, so the root listener is attached even when
        // onViewCreated returns early.
        view.setOnClickListener(GameClickListener(this, 0))

        // Replace email address
        val email = this.arguments?.getString("currentEmailKey") ?: return
        // The "email address" placeholder in the localized title is replaced by the builder below.
        // requireContext resolves the gray40 color, so this must run while the fragment is
        // attached.
        view.findViewById<TextView>(R.id.title).setTextWithReplacements(
            "account_settings_change_email_popup_title",
            arrayOf(
                "email address" to SpannableStringBuilder().apply {
                    o0_2.b(
                        this,
                        EmailValidator.formatForDisplay(email),
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.gray40)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            ),
            null
        )

        view.findViewById<WidthAdjustingMultilineButton>(R.id.negative_button)
            .setOnClickListener(NegativeEmailClickListener(view, this, email))

        view.findViewById<WidthAdjustingMultilineButton>(R.id.positive_button)
            .setOnClickListener(PositiveEmailClickListener(view, this, email))

        // Scale in the action popup
        view.findViewById<LinearLayout>(R.id.dialog_container).let {
            // The container starts at 0.8 and each spring reads its start value from the view, so
            // both axes animate from 0.8 to 1.
            it.scaleX = 0.8F
            it.scaleY = 0.8F
            listOf(
                SpringAnimation(it, DynamicAnimation.SCALE_X, 1f),
                SpringAnimation(it, DynamicAnimation.SCALE_Y, 1f)
            ).forEach { spring ->
                spring.spring.apply {
                    // A damping ratio of 0.3 is below 1, so the spring is underdamped: it
                    // overshoots past scale 1 and oscillates before settling. Stiffness 400 sets
                    // how fast it moves.
                    setDampingRatio(0.3F)
                    setStiffness(400F)
                }
                spring.start()
            }
        }
    }

    /**
     * Emptied by clearViewCache, which onDestroyView calls after super.onDestroyView().
     */
    val viewCache = LinkedHashMap<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }
}
