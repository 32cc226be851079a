/*
 * Hides the view when the value is empty, then returns the value with bracketed parts formatted by
 * TextAppender.
 */
package dorbevel

import android.view.View
import android.widget.TextView
import app.assets.applyBracketSpans

internal object OptionalTextBinder : (TextView, String) -> CharSequence {
    override fun invoke(textView: TextView, value: String): CharSequence {
        textView.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        return applyBracketSpans(value, TextAppender)
    }
}
