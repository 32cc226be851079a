/*
 * Store for client state whose persistence depends on shopKey. With a null or empty key it starts
 * from a default ClientState and never saves. Otherwise it loads the stored state and saves later
 * changes.
 */
package app.friends3

import android.content.Context
import androidx.core.widget.t0_2
import app.friends4.ClientState
import com.google.crypto.tink.shaded.protobuf.b2_2

class ClientStateStore(val context: Context, val shopKey: String?) : ObservableValue<ClientState>() {
    init {
        // Without a key, the default is dispatched directly in init. With a key, the loaded state
        // is dispatched from inside the t0_2.A block.
        if (shopKey.isNullOrEmpty()) {
            val shopData = ClientState()
            dispatch(ResetTo(shopData)) // Just reset to initial/empty data
            b2_2.a(Unit)
        } else {
            t0_2.A {
                val localState = LoadClientState(this@ClientStateStore).invoke()
                dispatch(ResetTo(localState))
            }
        }
    }

    override fun onValueChanged(oldValue: ClientState?, newValue: ClientState?) {
        // As in GlobalStateStore, only a change between two non-null, unequal values is saved.
        if ((oldValue != null && newValue != null) && oldValue != newValue) {
            if (!shopKey.isNullOrEmpty()) {
                t0_2.A {
                    SaveClientState(this, newValue).invoke()
                }
            }
        }
    }
}
