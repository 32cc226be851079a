/*
 * Shows an exception in an error dialog through the pin fragment. The fragment is held weakly, so
 * once it is collected the error is dropped.
 */
package dorbevel

import androidx.recyclerview.widget.x_2.h
import java.lang.ref.WeakReference

class ErrorReporter(private val viewRef: WeakReference<DorbeVelPinFragment>) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        viewRef.get()?.let {
            it.h()?.showErrorDialog(e, null)
        }
    }
}
