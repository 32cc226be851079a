/*
 * Persists GlobalState as {"hiddenSharedAccounts":[...]} under the "data" key that LoadGlobalState
 * reads back.
 */
package app.friends3

import android.content.Context
import android.util.Log
import app.friends4.GlobalState
import org.json.JSONArray
import org.json.JSONObject

class SaveGlobalState(
        private val store: GlobalStateStore,
        private val state: GlobalState) : Function0<Int> {

    override fun invoke(): Int {
        return store.context.getSharedPreferences("GlobalState", Context.MODE_PRIVATE)
                .edit()
                .run {
                    val json = JSONObject().apply {
                        put("hiddenSharedAccounts", JSONArray().apply {
                            state.hiddenSharedAccounts.forEach {
                                // Each entry is stored by its value property, so the array holds
                                // the raw values rather than the wrapping objects.
                                put(it.value)
                            }
                        })
                    }.toString()

                    putString("data", json)

                    // apply() commits asynchronously, and the Int returned is whatever Log.d
                    // reports.
                    apply()
                    Log.d("GlobalStateStorage", "saved to persistent storage")
                }
    }
}
