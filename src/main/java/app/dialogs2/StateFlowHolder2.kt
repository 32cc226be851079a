package app.dialogs2

import com.google.crypto.tink.shaded.protobuf.b2_2
import kotlinx.coroutines.Deferred

class StateFlowHolder2 : StateFlowHolder {
    /**
     * Already completed, so the animations that wait on it start at once.
     */
    override val stateFlow: Deferred<Unit> = b2_2.a(Unit)
}
