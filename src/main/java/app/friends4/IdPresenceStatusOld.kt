/*
 * Turns an older presence JSON, holding a system name and an optional username, into a one-entry
 * map of presence by account. The map key pairs a fixed account id with an IdApp built from the
 * system and the configured environment of the shared services. The value marks the account online
 * and adds the username when there is one, both stamped with the creation time. Equality and
 * hashing use the system, the username and that timestamp.
 */
package app.friends4

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdAppAccount
import org.json.JSONObject
import java.util.Date

class IdPresenceStatusOld(jsonObject: JSONObject) {
    val system = jsonObject.getString("system")
    val username = jsonObject.opt("username") as? String
    /**
     * This is the wall-clock time at construction, so two objects parsed from the same JSON in
     * different milliseconds are not equal.
     */
    val timestamp = Date().time

    /**
     * This must stay below system, username and timestamp, because property initializers run in
     * declaration order. The username slot is null when the username is absent.
     */
    val presenceByAccount = mapOf(
        IdAppAccount("dummy", IdApp(system, SupercellId.sharedServices.config.environment)) to
                PresenceStatus(
                    0L,
                    WithTimestamp(OnlineStatus.ONLINE, timestamp),
                    username?.let { WithTimestamp(it, timestamp) },
                    null,
                    null,
                    null
                )
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdPresenceStatusOld) return false
        if (system != other.system) return false
        if (username != other.username) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    override fun hashCode(): Int {
        var result = system.hashCode()
        result = 31 * result + (username?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String =
        "IdPresenceStatusOld(system=$system, username=$username, timestamp=$timestamp)"
}
