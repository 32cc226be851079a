/*
 * Calls updateValidation on the email fragment once each edit is applied to the text; the two
 * earlier callbacks are left empty on purpose.
 */
package app.register

import android.text.Editable
import android.text.TextWatcher

class EmailTextWatcherAlt(private val fragment: DorbeVelEmailFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.updateValidation()
    }
}
