/*
 * Replaces whatever GlobalState came before with the held one, so the result is never null.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.GlobalState

data class ResetGlobalState(val state: GlobalState) : b_2<GlobalState?>() {

    override fun invoke(t: GlobalState?): GlobalState {
        return state
    }

    override fun toString(): String {
        return "ResetTo(state=$state)"
    }
}
