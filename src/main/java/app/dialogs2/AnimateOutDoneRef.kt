package app.dialogs2

import gb.k_2

class AnimateOutDoneRef(
    receiver: Any?
) : k_2(0, receiver, CoroutineController::class.java, "onAnimateOutDone", "onAnimateOutDone()V"), () -> Unit {
    /**
     * Marks the exit phase done. The cast fails unless the held object is a CoroutineController.
     */
    override fun invoke() { (e as CoroutineController).completeFirst() }
}
