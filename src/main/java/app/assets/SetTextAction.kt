/*
 * Sets a weakly held TextView's text from a string, optionally passing it through a transform
 * first.
 */
package app.assets

import android.widget.TextView
import java.lang.ref.WeakReference

class SetTextAction(val textViewRef: WeakReference<TextView>, val transform: ((TextView, String) -> CharSequence?)?) : (String) -> Unit {
    override fun invoke(value: String) {
        var str: CharSequence = value;
        val textView = textViewRef.get();
        // Writes only while the view is alive and this action is still the one registered for it
        // in textCallbacks, so an older action cannot overwrite newer text.
        if (textView != null && this == textCallbacks[textView]) {
            if (transform != null) {
                val transformed = transform.invoke(textView, value);
                // A null result from the transform falls back to the raw string.
                if (transformed != null) {
                    str = transformed;
                }
            }
            textView.setText(str);
        }
    }
}
