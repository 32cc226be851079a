/*
 * A two-argument callback whose behavior depends on kind. Kind 0 sets the dismissButton background
 * to a nine-patch built from a Bitmap. Any other kind appends the toBoldHtml form of a String to a
 * SpannableStringBuilder.
 */
package app.notification

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.view.View
import app.ui.toBoldHtml
import app.parcel.NinePatchFactory
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton

class UiBinder(private val kind: Int) : (Any, Any) -> Unit {
    /**
     * The arguments are cast without checks, so passing the wrong types throws ClassCastException.
     */
    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0 -> {
                val dialogView = p1 as View
                val bitmap = p2 as Bitmap
                dialogView.findViewById<WidthAdjustingMultilineButton>(R.id.dismissButton).background = NinePatchFactory.create(dialogView.resources, bitmap)
            }
            else -> {
                val text = p1 as String
                val sb = p2 as SpannableStringBuilder
                sb.append(text.toBoldHtml())
            }
        }
    }

    companion object {
        @JvmField
        val buttonBackgroundBinder = UiBinder(0)

        @JvmField
        val textAppender = UiBinder(1)
    }
}
