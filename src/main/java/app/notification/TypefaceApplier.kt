package app.notification

import android.graphics.Typeface
import android.widget.TextView
import app.ui.fixGravity

/**
 * All-caps is turned off before the typeface change, and fixGravity sees the new
 * typeface.
 */
internal object TypefaceApplier : Function2<TextView, Typeface, Unit> {
  override fun invoke(view: TextView, typeface: Typeface) {
    view.setAllCaps(false)
    view.typeface = typeface
    view.fixGravity()
  }
}
