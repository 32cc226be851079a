/*
 * Completes the owner's animationCompleteEvent with Unit when invoked.
 */
package app.profile

internal class AnimationCompleteAction(private val owner: GameVideoView) : () -> Unit {
    override fun invoke() {
        owner.animationCompleteEvent.complete(Unit)
    }
}
