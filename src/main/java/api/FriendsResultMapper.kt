/*
 * Maps a result by kind: kind 0 extracts the "friends" array, and other kinds turn an exception
 * into null.
 */
package api

import org.json.JSONObject

class FriendsResultMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> (arg as JSONObject).getJSONArray("friends")
            else -> {
                // A non-Exception argument fails here with ClassCastException instead of returning
                // null.
                arg as Exception
                null
            }
        }
    }

    /**
     * These two shared instances cover both kinds, so callers need not build new ones.
     */
    companion object {
        @JvmField
        val friendsArray = FriendsResultMapper(0)

        @JvmField
        val nullOnError = FriendsResultMapper(1)
    }
}
