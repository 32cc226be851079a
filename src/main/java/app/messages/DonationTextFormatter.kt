/*
 * Appends one formatted segment to a SpannableStringBuilder: an optional centered image followed
 * by a no-break space, then the given text, uppercased and paired with a gold ForegroundColorSpan.
 * DonationTextUpdater passes a new instance to applyBracketSpans, bound to the target view so the
 * color can be resolved from its context.
 */
package app.messages

import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.CenteredImageSpan
import com.android.billingclient.api.o0_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId

class DonationTextFormatter(private val drawable: BitmapDrawable?, private val view: TextView) : (String, SpannableStringBuilder) -> Unit {

    override fun invoke(text: String, builder: SpannableStringBuilder) {
        val spannable =
            SpannableStringBuilder().apply {
                val spannable =
                    drawable?.let {
                        val space = SpannableStringBuilder()
                        o0_2.b(space, " ", CenteredImageSpan(it), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The no-break space after the image keeps the icon on the same line as
                        // the text that follows it.
                        space.append("\u00A0")
                    }
                // With no drawable, an empty string is appended, so only the text appears.
                append(spannable ?: "")

                // Uppercasing uses the configured locale so that casing follows the displayed
                // language. Turning spaces into U+00A0 keeps the segment on one line, e.g. "gold
                // pass" cannot wrap between its words.
                val correctText = text.uppercase(SupercellId.sharedServices.config.locale).replace(" ", "\u00A0")

                o0_2.c(
                    this,
                    correctText,
                    *arrayOf(
                        Pair(ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.text_gold)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    )
                )
            }

        builder.append(spannable)
    }
}
