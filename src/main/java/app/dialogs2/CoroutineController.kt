/*
 * Declares operations to submit animated fragments, complete two gates, cancel everything, and
 * expose a Deferred whose activity can be checked.
 */
package app.dialogs2

import java.util.ArrayList
import kotlinx.coroutines.Deferred

interface CoroutineController : StateFlowHolder {
    fun submit(list: ArrayList<AnimatedFragment>)
    fun completeFirst()
    fun cancel()
    fun completeSecond()
    fun isActive(): Boolean
    fun getScope(): Deferred<Unit>
}
