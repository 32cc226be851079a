/*
 * After every text change, calls updateValidation on the owning ChangeEmailEnterFragment; the
 * other two callbacks do nothing, so validation always sees the final text.
 */
package app.account.flow

import android.text.Editable
import android.text.TextWatcher

class EmailTextWatcher(private val owner: ChangeEmailEnterFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        owner.updateValidation()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
