/*
 * Passes a new SpannableStringBuilder to o0_2.a with the text, typeface and colour, and returns
 * it. Null text becomes empty, so the result is never null.
 */
package app.notification

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import com.android.billingclient.api.o0_2

internal class StyledTextBuilder(
  private val typeface: Typeface,
  private val color: Int,
) : Function1<String?, CharSequence?> {
  override fun invoke(text: String?): CharSequence? {
    val builder = SpannableStringBuilder()
    o0_2.a(builder, text.orEmpty(), typeface, color)
    return builder
  }
}
