/*
 * Coordinates three CompletableDeferred gates for a batch of animated fragments. submit opens
 * mainJob once every fragment's pendingResult has settled, and stateFlow exposes that gate. scope
 * finishes only after both secondJob and thirdJob complete, through completeSecond and
 * completeFirst in either order. cancel cancels all three gates, which also ends scope as
 * cancelled.
 */
package app.dialogs2

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class CoroutineScopeHolder : CoroutineController {

    private val mainJob = CompletableDeferred<Unit>()
    private val secondJob = CompletableDeferred<Unit>()
    private val thirdJob = CompletableDeferred<Unit>()

    /**
     * This starts at construction, so isActive stays true until both gates close or one is
     * cancelled.
     */
    private val scope: Deferred<Unit> = GlobalScope.async {
        secondJob.await()
        thirdJob.await()
    }

    override fun submit(dialogHandles: ArrayList<AnimatedFragment>) {
        val jobs = dialogHandles.map { it.pendingResult }
        // invokeOnCompletion also fires when a result fails or is cancelled, so the gate the
        // animations wait on opens whatever the outcome.
        GlobalScope.async { jobs.awaitAll() }.invokeOnCompletion {
            mainJob.complete(Unit)
        }
    }

    override val stateFlow: Deferred<Unit>
        get() = mainJob

    override fun completeFirst() {
        thirdJob.complete(Unit)
    }

    override fun cancel() {
        mainJob.cancel(CancellationException())
        secondJob.cancel(CancellationException())
        thirdJob.cancel(CancellationException())
    }

    override fun completeSecond() {
        secondJob.complete(Unit)
    }

    override fun isActive(): Boolean = scope.isActive

    override fun getScope(): Deferred<Unit> = scope
}
