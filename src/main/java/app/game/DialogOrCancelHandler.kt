/*
 * Runs one of two actions chosen by action: 0 calls popOrDismiss on what x_2.h returns for the
 * GameFragment, if anything. Any other value treats fragment as a Ref.ObjectRef, and arg must be a
 * CancellationException or the cast throws.
 */
package app.game

import androidx.recyclerview.widget.x_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import coroutines.g0_2

class DialogOrCancelHandler(val fragment: Any, val action: Int) : (Any?) -> Unit {
    override operator fun invoke(arg: Any?) {
        when (action) {
            0 -> {
                x_2.h(fragment as GameFragment)?.popOrDismiss()
            }
            else -> {
                // Cancels the pending request held in the captured reference
                arg as CancellationException
                ((fragment as Ref.ObjectRef<*>).element as g0_2<*>?)?.cancel(arg)
            }
        }
    }
}
