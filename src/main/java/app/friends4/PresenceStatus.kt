/*
 * Presence snapshot whose fields each carry a timestamp, with helpers for the online check and a
 * plain data map.
 */
package app.friends4

data class PresenceStatus(
    val sequenceNumber: Long,
    val status: WithTimestamp<OnlineStatus>?,
    val username: WithTimestamp<String>?,
    val progress: WithTimestamp<List<String>>?,
    val score: WithTimestamp<Int>?,
    val data: Map<String, WithTimestamp<String>>?
) {

    fun isOnline(): Boolean {
        // A null status counts as OFFLINE, so a snapshot with no status is never online.
        val effectiveStatus = status?.value ?: OnlineStatus.OFFLINE
        return effectiveStatus != OnlineStatus.OFFLINE
    }

    /**
     * Drops the timestamps and keeps only the string values; stays null when data is null.
     */
    val dataMap = data?.mapValues { it.value.value }

    override fun toString(): String =
        "IdPresenceStatus(sequenceNumber=$sequenceNumber, _status=$status, _username=$username, _progress=$progress" +
            ", _score=$score, _data=$data)"
}
