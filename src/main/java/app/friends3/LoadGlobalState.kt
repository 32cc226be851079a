/*
 * Restores GlobalState from the "data" entry that SaveGlobalState writes and dispatches it. When
 * nothing usable is stored, it falls back to an empty GlobalState.
 */
package app.friends3

import android.content.Context
import app.friends4.GlobalState
import org.json.JSONException
import org.json.JSONObject

class LoadGlobalState(private val store: GlobalStateStore) : Function0<Unit> {

    override fun invoke() {
        var globalState: GlobalState? = null
        // A JSONException from the parse or from the GlobalState constructor lands in the catch
        // below.
        store.context.getSharedPreferences("GlobalState", Context.MODE_PRIVATE)?.let { storage ->
            storage.getString("data", null)?.let {
                try {
                    val json = JSONObject(it)
                    globalState = GlobalState(json)
                } catch (exception: JSONException) {
                    // malformed data falls back to an empty state below
                }
            }
        }

        if (globalState == null) {
            globalState = GlobalState()
        }

        // The !! holds because the fallback above assigned a value; the var is captured by a
        // lambda, so it cannot be smart-cast.
        store.dispatch(ResetGlobalState(state = globalState!!))
    }
}
