package com.google.android.gms.common.internal

import android.content.Context
import app.friends3.ClearProfileCache
import app.friends4.OnlineStatus
import app.friends4.PresenceStatus
import app.friends4.WithTimestamp
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdAppAccount
import com.sellerex.websocket.proxy.protocol.presence.AppStatus
import com.sellerex.websocket.proxy.protocol.presence.Presence
import org.json.JSONArray

/**
 * Presence helpers: converting the websocket presence messages and merging presence maps.
 */
object n_2 {

    /**
     * Drops the cached player profiles.
     */
    @JvmStatic
    fun a(context: Context) {
        ClearProfileCache(context).invoke()
    }

    /**
     * Merges [added] into [old]: for an app account in both, the status with the higher sequence
     * number is kept, the newer one on a tie.
     */
    @JvmStatic
    fun e(old: Map<IdAppAccount, PresenceStatus>?, added: Map<IdAppAccount, PresenceStatus>): Map<IdAppAccount, PresenceStatus> {
        if (old == null) {
            return added
        }
        val merged = LinkedHashMap(old)
        for ((appAccount, status) in added) {
            val previous = merged[appAccount]
            if (previous == null || previous.sequenceNumber <= status.sequenceNumber) {
                merged[appAccount] = status
            }
        }
        return merged
    }

    /**
     * The presences by account: each app status is keyed by its app account, whose app is read
     * from the "<game>-<environment>" application name.
     */
    @JvmStatic
    fun g(presences: List<Presence>): Map<AccountId, Map<IdAppAccount, PresenceStatus>> =
        presences.associate { presence ->
            AccountId(presence.account) to presence.statusList.associate { status ->
                val app = status.application.split("-", limit = 2).let { IdApp(it[0], it[1]) }
                IdAppAccount(status.applicationAccount, app) to toPresenceStatus(status)
            }
        }

    /**
     * The status value is the OnlineStatus ordinal (unknown values count as offline). The
     * "username", "progress" (a JSON array of strings) and "score" entries fill their own fields;
     * every other entry goes to data.
     */
    private fun toPresenceStatus(status: AppStatus): PresenceStatus {
        val onlineStatus = OnlineStatus.values().getOrElse(status.statusValue) { OnlineStatus.OFFLINE }
        var username: WithTimestamp<String>? = null
        var progress: WithTimestamp<List<String>>? = null
        var score: WithTimestamp<Int>? = null
        val data = LinkedHashMap<String, WithTimestamp<String>>()
        for (entry in status.statusesList) {
            when (entry.key) {
                "username" -> username = WithTimestamp(entry.value, entry.timestamp)
                "progress" -> progress = JSONArray(entry.value).let { array ->
                    WithTimestamp((0 until array.length()).map { array.getString(it) }, entry.timestamp)
                }
                "score" -> score = entry.value.toIntOrNull()?.let { WithTimestamp(it, entry.timestamp) }
                else -> data[entry.key] = WithTimestamp(entry.value, entry.timestamp)
            }
        }
        return PresenceStatus(
            status.sequenceNumber,
            WithTimestamp(onlineStatus, status.statusTimestamp),
            username,
            progress,
            score,
            data
        )
    }
}
