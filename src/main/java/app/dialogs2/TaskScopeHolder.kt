/*
 * Merges every given fragment's pendingResult into one GlobalScope async, started at construction
 * and exposed as stateFlow. It completes when all results do and fails when any one fails.
 */
package app.dialogs2

import java.util.ArrayList
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class TaskScopeHolder(list: ArrayList<AnimatedFragment>) : StateFlowHolder {
    val scope = list.map { it.pendingResult }
        .let { jobs -> GlobalScope.async { jobs.awaitAll() } }

    override val stateFlow: Deferred<*>
        get() = scope
}
