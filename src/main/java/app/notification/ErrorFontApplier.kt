/*
 * Ignores the exception and gives the view the same font that the friend-request message text
 * uses.
 */
package app.notification

import android.widget.TextView
import app.ui.setFont
import com.sellerex.id.R

internal object ErrorFontApplier : Function2<TextView, Exception, Unit> {
  override fun invoke(view: TextView, e: Exception) {
    view.setFont(R.font.supercell_text_android_md)
  }
}
