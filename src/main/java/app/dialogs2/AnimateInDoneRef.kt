package app.dialogs2

import gb.k_2

class AnimateInDoneRef(
    receiver: Any?
) : k_2(0, receiver, CoroutineController::class.java, "onAnimateInDone", "onAnimateInDone()V"), () -> Unit {
    /**
     * Marks the enter phase done. The cast fails unless the held object is a CoroutineController.
     */
    override fun invoke() { (e as CoroutineController).completeSecond() }
}
