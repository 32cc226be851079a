package app.assets

import android.widget.EditText
import java.lang.ref.WeakReference

/**
 * Shows a loaded text as the hint of a weakly held EditText; a view since handed a newer hint
 * callback is left alone.
 */
class HintTextApplier(val editTextRef: WeakReference<EditText>) : (String) -> Unit {
    override fun invoke(value: String) {
        val editText = editTextRef.get() ?: return
        if (editHintCallbacks[editText] == this) {
            editText.hint = value
        }
    }
}
