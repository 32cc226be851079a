/*
 * Upper-cases the text using the locale from the shared config instead of the device default. The
 * TextView argument is not used.
 */
package app.game

import android.widget.TextView
import com.sellerex.id.SupercellId
import functions.BinaryFunction

object UpperCaseFormatter : BinaryFunction<TextView, String, String> {
    override fun invoke(p1: TextView, text: String): String {
        return text.uppercase(SupercellId.sharedServices.config.locale)
    }
}
