/*
 * Adapts the (TextView, String) callback that setTextByKey expects into a call to
 * applyBracketSpans, building a DonationTextFormatter from the stored drawable and the target
 * view.
 */
package app.messages

import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import app.assets.applyBracketSpans

class DonationTextUpdater(private val drawable: BitmapDrawable?) : (TextView, String) -> CharSequence {

    override fun invoke(view: TextView, text: String): CharSequence {
        return applyBracketSpans(text, DonationTextFormatter(drawable, view))
    }
}
