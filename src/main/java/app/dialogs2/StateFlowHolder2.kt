package app.dialogs2

import com.google.crypto.tink.shaded.protobuf.b2_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StateFlowHolder2 : StateFlowHolder {
    /**
     * Only Unit can be stored, so collectors only ever see the initial value.
     */
    private val stateFlow: MutableStateFlow<Unit> = b2_2.a(Unit)
    override fun getStateFlow(): StateFlow<*> = stateFlow
}
