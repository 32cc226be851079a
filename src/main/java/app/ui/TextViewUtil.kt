/*
 * setFont loads a font resource into a text view, then calls fixGravity. fixGravity attaches an
 * ArabicTextWatcher. Only while gravityFixEnabled is false, it also turns relative START/END
 * gravity into absolute LEFT/RIGHT.
 */
package app.ui

import android.annotation.SuppressLint
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

internal val ARABIC_TEXT_PATTERN = Regex("[\\u0600-\\u06FF]+([\\u0020\\u200c][\\u0600-\\u06FF]+)*")

// When disabled, START/END gravity is replaced by LEFT/RIGHT
internal val gravityFixEnabled = true

@SuppressLint("RtlHardcoded")
internal fun TextView.fixGravity() {
    if (!gravityFixEnabled) {
        if (this.gravity and Gravity.START == Gravity.START) {
            // Clearing the START bits also removes the relative-direction flag before LEFT is set.
            this.gravity = (this.gravity and Gravity.START.inv()) or Gravity.LEFT
        }
        if (this.gravity and Gravity.END == Gravity.END) {
            this.gravity = (this.gravity and Gravity.END.inv()) or Gravity.RIGHT
        }
    }
    addTextChangedListener(ArabicTextWatcher(this))
}

fun TextView.setFont(typeId: Int) {
    typeface = ResourcesCompat.getFont(context, typeId)
    fixGravity()
}
