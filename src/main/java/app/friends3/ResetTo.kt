/*
 * State step that ignores the current client state and returns the stored one.
 */
package app.friends3

import app.friends4.ClientState

data class ResetTo(val state: ClientState) : androidx.appcompat.app.b_2<ClientState>() {
    override fun invoke(t: ClientState?): ClientState = state
}
