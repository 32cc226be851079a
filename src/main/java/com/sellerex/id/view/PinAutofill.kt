package com.sellerex.id.view

import android.os.Build
import android.view.View
import android.widget.EditText
import androidx.annotation.RequiresApi

/**
 * The PIN is typed or pasted by the user, so the field is left out of the system's autofill.
 */
internal object PinAutofill {
    @RequiresApi(Build.VERSION_CODES.O)
    fun configureAutofill(editText: EditText) {
        editText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
    }
}
