package app.friends3

import android.content.Context
import app.friends4.ClientState
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the state that SaveClientState wrote under the store's shopKey. A missing entry or
 * malformed JSON gives an empty ClientState.
 */
class LoadClientState(private val store: ClientStateStore) : Function0<ClientState> {

    override fun invoke(): ClientState {
        val json = store.context.getSharedPreferences("ClientState", Context.MODE_PRIVATE)
                .getString(store.shopKey, null)
        return json?.let {
            try {
                ClientState(JSONObject(it))
            } catch (exception: JSONException) {
                null
            }
        } ?: ClientState()
    }
}
