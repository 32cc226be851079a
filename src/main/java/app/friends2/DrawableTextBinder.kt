/*
 * Sets a drawable as the start compound drawable of a text view, clearing the other three, when
 * run as a callback.
 */
package app.friends2

import android.graphics.drawable.BitmapDrawable
import androidx.core.widget.TextViewCompat
import com.sellerex.id.view.WidthAdjustingMultilineTextView

internal class DrawableTextBinder(private val textView: WidthAdjustingMultilineTextView, private val drawable: BitmapDrawable?)
    : Function1<WidthAdjustingMultilineTextView, Unit> {

    /**
     * The argument is ignored; the text view and drawable given at construction are used.
     */
    override fun invoke(p1: WidthAdjustingMultilineTextView) {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, drawable, null, null, null)
    }

}
