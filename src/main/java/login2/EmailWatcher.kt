/*
 * Text watcher that asks its email page to recheck email validity after every edit; the before and
 * during callbacks do nothing.
 */
package login2

import android.text.Editable
import android.text.TextWatcher

class EmailWatcher(
    val owner: EnterEmailPage
): TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        owner.updateEmailValidity()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
