/*
 * Runs the slide-in animation on a fragment's view with the given target, retry flag and result
 * signal; if the view is gone, the signal fails instead.
 */
package app.dialogs2

import coroutines.Signal
import coroutines.SignalImpl

class SuccessUiAction(
    pendingResult: SignalImpl<Boolean>,
    private val target: ExitTransition,
    private val retry: Boolean,
) : (AnimatedFragment, Any?) -> Unit {

    private val pendingResult: Signal<Boolean> = pendingResult

    override fun invoke(fragment: AnimatedFragment, any: Any?) {
        fragment.view?.also {
            fragment.animateSlideIn(it, target, retry, pendingResult)
        } ?: pendingResult.completeExceptionally(AccountSwitchListener())
    }
}
