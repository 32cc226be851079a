/*
 * After every edit, refreshes the PIN digit views and then notifies onPinChangedListener with the
 * field's current text. When the text reaches the configured digit count while the field has
 * focus, the keyboard is hidden. The field is then unfocused, made unfocusable, and a
 * ViewRefreshTask for the PinEntryView is posted.
 */
package com.sellerex.id.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager

class PinTextWatcher(private val context: Context, val pinEntryView: PinEntryView) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        pinEntryView.updateDigitViews(s, pinEntryView.editText.hasFocus())

        // A null Editable counts as length 0. The focus check stops text that reaches full length
        // while the field is unfocused from running the completion steps.
        if ((s?.length ?: 0) == pinEntryView.digits && pinEntryView.editText.hasFocus()) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(pinEntryView.editText.windowToken, 0)
            pinEntryView.editText.clearFocus()
            pinEntryView.editText.isFocusable = false
            pinEntryView.editText.post(app.dialogs2.ViewRefreshTask(pinEntryView, 1))
        }

        // The listener runs on every edit, including the one that completes the PIN, and receives
        // editText.text rather than s.
        pinEntryView.onPinChangedListener?.invoke(pinEntryView, pinEntryView.editText.text)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
