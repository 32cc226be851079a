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
import spring.ViewSpring

/**
 * Popup that asks the user to confirm changing the email. The current email must be passed in j
 * under the key currentEmailKey.
 */
class ChangeEmailDialogFragment : AnimatedDialogFragment() {

    var confirmCallback: ((ChangeEmailDialogFragment, DialogButton, String, String) -> Unit)? =
        null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_change_email_dialog, container, false)

    override fun h0() {
        super.h0()
        clearViewCache2()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setOnClickListener(DialogClickListener(this, 0))

        // Replace email address
        val email = this.j?.getString("currentEmailKey") ?: return
        // Reached only when currentEmailKey is present. Without it, the method returns before the
        // title or button listeners are set.
        setTextWithReplacements(
            view.findViewById<TextView>(R.id.title),
            "account_settings_change_email_popup_title",
            arrayOf(
                "email address" to SpannableStringBuilder().apply {
                    // The formatted email takes the gray40 foreground span, and that span is what
                    // fills the "email address" slot in the title.
                    o0_2.b(
                        this,
                        EmailValidator.formatForDisplay(email),
                        ForegroundColorSpan(ContextCompat.getColor(V(), R.color.gray40)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            ),
            null
        )

        // Both listeners capture the root view and the email read above.
        view.findViewById<WidthAdjustingMultilineButton>(R.id.negative_button)
            .setOnClickListener(NegativeButtonClickListener(view, this, email))

        view.findViewById<WidthAdjustingMultilineButton>(R.id.positive_button)
            .setOnClickListener(PositiveButtonClickListener(view, this, email))

        // Scale in the action popup
        view.findViewById<LinearLayout>(R.id.dialog_container).let {
            // The container starts at 80% size, and the springs bring it to rest. A damping ratio
            // of 0.3 is well below 1, so it overshoots and wobbles before settling.
            it.scaleX = 0.8F
            it.scaleY = 0.8F
            listOf(
                ViewSpring(it, ViewSpring.SCALE_X),
                ViewSpring(it, ViewSpring.SCALE_Y)
            ).forEach { spring ->
                spring.spring.apply {
                    setDampingRatio(0.3F)
                    setStiffness(400F)
                }
                spring.start()
            }
        }
    }

    /**
     * Emptied by clearViewCache2, which h0 calls after super.h0().
     */
    val viewCache17 = LinkedHashMap<Int, View>()

    override fun clearViewCache2() {
        viewCache17.clear()
    }
}
