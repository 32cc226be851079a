package app.register

import android.widget.TextView
import app.assets.applyBracketSpans

object LocalizedTextFormatter : (TextView, String) -> Any? {

    override fun invoke(view: TextView, text: String): Any? {
        // Formatting goes through the shared mode 0 appender instance.
        return applyBracketSpans(text, SpannableTextAppender.textAppender)
    }
}
