/*
 * Puts the drawable at the start of the stored view and clears the other sides. The drawable keeps
 * its existing bounds, and the invoke argument is ignored.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.widget.TextView

internal class TextViewDrawableRelativeSetter(
        private val view: TextView,
        private val drawable: Drawable
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        androidx.core.widget.TextViewCompat.setCompoundDrawablesRelative(view, drawable, null, null, null)
    }
}
