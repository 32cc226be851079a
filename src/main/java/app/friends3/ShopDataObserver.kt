/*
 * Store for global state that starts loading the state at construction and saves each later change
 * in the background.
 */
package app.friends3

import android.content.Context
import androidx.core.widget.t0_2
import app.friends4.GlobalState

class GlobalStateStore(val context: Context) : ObservableValue<GlobalState>() {
    init {
        t0_2.A {
            // LoadGlobalState dispatches the loaded state itself.
            LoadGlobalState(this@GlobalStateStore).invoke()
        }
    }

    override fun onValueChanged(oldValue: GlobalState?, newValue: GlobalState?) {
        // A change from or to null is never saved, for example a first value that arrives while
        // the state is null.
        val isDifferent = (oldValue != null && newValue != null) && oldValue != newValue
        if (isDifferent) {
            t0_2.A {
                SaveGlobalState(this, newValue!!).invoke()
            }
        }
    }
}
