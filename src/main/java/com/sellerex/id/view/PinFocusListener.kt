/*
 * Handles focus changes on the PIN field. It shows the soft keyboard when focus arrives and hides
 * it when focus leaves. It then redraws the digit views for the new focus state and moves the
 * cursor to the end of the text, so typing appends. Finally it forwards the change to the
 * PinEntryView's own listener, passing the PinEntryView as the source.
 */
package com.sellerex.id.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class PinFocusListener(val context: Context, val pinEntryView: PinEntryView) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val editText = pinEntryView.editText
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        if (hasFocus) {
            imm.showSoftInput(editText, 0)
        } else {
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }

        pinEntryView.updateDigitViews(editText.text, hasFocus)
        editText.setSelection(editText.text.length)
        pinEntryView.focusChangeListener?.onFocusChange(pinEntryView, hasFocus)
    }
}
