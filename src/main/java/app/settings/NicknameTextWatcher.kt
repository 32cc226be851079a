/*
 * Keeps the nickname dialog's continue button dimmed while the typed nickname cannot be submitted.
 */
package app.settings

import android.text.Editable
import android.text.TextWatcher
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.ui.ProfileConfig
import app.ui.setTextDimmed

internal class NicknameTextWatcher(val fragment: EditNicknameDialogFragment, val originalNickname: String?) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing.
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing.
    }

    /**
     * After every change, validate that changes can be committed (or disabled) in the UI.
     */
    override fun afterTextChanged(editable: Editable?) {
        // The text is trimmed before comparing, so "Bob " typed over an original "Bob" counts as
        // unchanged. The button is dimmed when the text is null, equals the original, or
        // validateName returns a non-null result.
        val newNickname = editable?.toString()?.trim()
        (fragment.findChildView(R.id.continue_button) as WidthAdjustingMultilineButton).setTextDimmed(newNickname == null || newNickname == originalNickname || ProfileConfig.validateName(newNickname) != null)
    }

}
