/*
 * Sets the stored drawable as the view's relative start compound drawable and clears the other
 * three sides; the invoke argument is unused.
 */
package app.dialogs2

import android.graphics.drawable.BitmapDrawable
import androidx.core.widget.TextViewCompat
import com.sellerex.id.view.WidthAdjustingMultilineTextView

class SetIconDrawableAction(val view: WidthAdjustingMultilineTextView, val drawable: BitmapDrawable?) : (WidthAdjustingMultilineTextView) -> Unit {
    override fun invoke(p1: WidthAdjustingMultilineTextView) {
        TextViewCompat.setCompoundDrawablesRelative(view, drawable, null, null, null)
    }
}
