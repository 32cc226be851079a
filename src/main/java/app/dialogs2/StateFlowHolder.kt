/*
 * Contract for types that expose a state source of any value type.
 */
package app.dialogs2

import coroutines.StateSource

interface StateFlowHolder {
    val stateFlow: StateSource<*>
}
