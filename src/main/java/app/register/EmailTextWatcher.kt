/*
 * Re-runs the email fragment's validation after every edit. The before and during callbacks do
 * nothing, so validation only ever sees the finished text.
 */
package app.register

import android.text.Editable
import android.text.TextWatcher

class EmailTextWatcher(private val fragment: DorbeVelEmailFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.updateValidation()
    }
}
