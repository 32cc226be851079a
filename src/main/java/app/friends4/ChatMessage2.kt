/*
 * Builds a chat message from a JSON object whose senderId, id, timestamp and message keys are all
 * required, since each getString or getLong call throws JSONException when its key is missing. The
 * timestamp number is read as epoch milliseconds into a Date. Equality and hashing cover all four
 * fields.
 */
package app.friends4

import java.util.Date

import org.json.JSONObject

class ChatMessage2(data: JSONObject) {
    /** Property from 'data' json object **/
    val senderId: String = data.getString("senderId")

    /** Property from 'data' json object **/
    val messageId: String = data.getString("id")

    /** Property from 'data' json object **/
    val timestamp: Date = java.util.Date(data.getLong("timestamp"))

    /** Property from 'data' json object **/
    val message: String = data.getString("message")

    /**
     * Two messages match only when sender, id, timestamp and text all match, so the same id with
     * different text counts as a different message.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ChatMessage2)
            return false
        if (this.senderId != other.senderId)
            return false
        if (this.messageId != other.messageId)
            return false
        if (this.timestamp != other.timestamp)
            return false
        if (this.message != other.message)
            return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.senderId.hashCode()
        result = 31 * result + this.messageId.hashCode()
        result = 31 * result + this.timestamp.hashCode()
        return 31 * result + this.message.hashCode()
    }

    override fun toString():
            String = "IdChatMessage(senderId=${this.senderId}, " +
                "messageId=${this.messageId}, " +
                "timestamp=${this.timestamp}, " +
                "message=${this.message})"

}
