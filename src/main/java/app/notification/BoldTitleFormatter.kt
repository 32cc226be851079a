/*
 * Builds styled text for a nullable string: a null becomes empty, and the text goes to o0_2.c with
 * a TypefaceSpan for supercell_text_android_bd and a black ForegroundColorSpan, each
 * SPAN_EXCLUSIVE_EXCLUSIVE. The view only supplies the context for those resources.
 */
package app.notification

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.android.billingclient.api.o0_2
import com.sellerex.id.R
import app.ui.TypefaceSpan

class BoldTitleFormatter(val view: View) : (String?) -> CharSequence? {

    override fun invoke(text: String?): CharSequence? = SpannableStringBuilder().apply {
        // ItemAddedNotification passes this formatter to setTextWithReplacements. The `!!` on
        // getFont makes the call throw if the font cannot be loaded.
        o0_2.c(this, text.orEmpty(),
                TypefaceSpan(ResourcesCompat.getFont(view.context, R.font.supercell_text_android_bd)!!) to Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.black)) to Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
