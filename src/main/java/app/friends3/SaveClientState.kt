/*
 * Serializes the seen in-game friend ids and seen new games into one JSON string. It stores the
 * string in "ClientState" under the key store.shopKey rather than a fixed name, while
 * ClearClientState wipes the whole file.
 */
package app.friends3

import android.content.Context
import android.util.Log
import app.friends4.ClientState
import org.json.JSONArray
import org.json.JSONObject

class SaveClientState(
        private val store: ClientStateStore,
        private val state: ClientState) : Function0<Int> {

    override fun invoke(): Int {
        return store.context.getSharedPreferences("ClientState", Context.MODE_PRIVATE)
                .edit()
                .run {
                    // Example: friends {"a"} and no new games gives
                    // {"seenInGameFriends":["a"],"seenNewGames":[]}.
                    val json = JSONObject().apply {
                        put("seenInGameFriends", JSONArray().apply {
                            state.seenInGameFriends.forEach {
                                put(it)
                            }
                        })
                        put("seenNewGames", JSONArray().apply {
                            state.seenNewGames.forEach {
                                put(it)
                            }
                        })
                    }.toString()

                    val ownerKey = store.shopKey

                    putString(ownerKey, json)

                    // apply() writes asynchronously, and the Int returned is Log.d's result, not a
                    // write status.
                    apply()
                    Log.d("ClientStateStorage", "saved to persistent storage $ownerKey")
                }
    }
}
