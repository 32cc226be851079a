package app.authentication

import android.os.Bundle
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
import app.bridge.Analytics
import app.ui.createRegisterArrow
import color.complexColor
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.faq.FaqFragment
import com.sellerex.id.ui.authentication.AuthenticationFragment.BackStackEntry
import java.lang.ref.WeakReference

class AuthenticationFragment : AnimatedFragment() {

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_authentication, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.loginButton).setOnClickListener {
            x_2.h(this)?.let { activity ->
                activity.navigateTo(
                    activity.createLoginEntryWithDefaults()
                )
            }
        }

        view.findViewById<TextView>(R.id.register).apply {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = DEFAULT_INT
        }
        val textView = WeakReference(view.findViewById<TextView>(R.id.register))
        SupercellId.sharedServices.remoteAssets.getLocalizedText("start_register_description") { descriptionText ->
            SupercellId.sharedServices.remoteAssets.getLocalizedText("start_register_btn") { buttonText ->
                textView.get()?.let { textView ->
                    textView.context?.let { context ->
                        val newLine = "  "
                        textView.text = SpannableStringBuilder()
                                .append(descriptionText)
                                .append(newLine)
                                .append(buttonText.replace(' ', '\u00A0'))
                                .append(newLine)
                                .apply {
                                    setSpan(
                                            ForegroundColorSpan(textView.resources.complexColor(
                                                    R.color.text_blue)),
                                            length - 2 - buttonText.length, length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    val bitmap = context.createRegisterArrow()
                                    setSpan(ImageSpan(context, bitmap, DynamicDrawableSpan.ALIGN_BOTTOM),
                                            length - 1, length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    setSpan(LinkSpan(this@AuthenticationFragment),
                                            length - 2 - buttonText.length, length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                    }
                }
            }
        }

        val showBackButton = (t0_2.f(this) as BackStackEntry?)?.showBackButton
                ?: false
        view.findViewById<ImageButton>(R.id.toolbar_back_button)?.apply {
            visibility = if (showBackButton) View.VISIBLE else View.GONE
        }
        view.findViewById<ImageButton>(R.id.toolbar_back_button)?.apply {
            setOnClickListener {
                fragmentManager?.dialogFragment()?.close()
            }
        }
        view.findViewById<ImageView>(R.id.toolbar_logo)?.apply {
            visibility = if (showBackButton) View.GONE else View.VISIBLE
        }
        view.findViewById<Button>(R.id.toolbar_faq_button)?.apply {
            setOnClickListener {
                x_2.h(this@AuthenticationFragment)?.navigateTo(FaqFragment.BackStackEntry(false))
                Analytics.trackEvent(SupercellId, "Authentication", "click")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        SupercellId.markMenuOpen()
    }

}
