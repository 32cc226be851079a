/*
 * Builds text ending in an arrow icon: the value plus two spaces, with an image span over the last
 * space. Without a context, the padded plain text is returned.
 */
package accountswitcher

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import app.ui.createRegisterArrow

object TextWithIconBinder : (TextView, String) -> CharSequence {
    override fun invoke(view: TextView, value: String): CharSequence {
        val string = SpannableStringBuilder()
            .append(value)
            .append("  ")
        val context = view.context ?: return string
        val icon = createRegisterArrow(context)
        val imageSpan = ImageSpan(context, icon, ImageSpan.ALIGN_BOTTOM)
        // The span covers only the final character, so the first space stays as a gap before the
        // icon.
        string.setSpan(imageSpan, string.length - 1, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }
}
