/*
 * Revalidates the owning email fragment after every edit; the other two callbacks do nothing.
 */
package app.register2

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(val owner: RegisterEnterEmailFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        owner.updateValidation()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
