/*
 * Parses a chat payload into a member list and a message list, building each entry from its own
 * JSON object. A missing members object or messages array throws from the constructor. A single
 * malformed entry is dropped and the rest are kept. Equality compares both lists element by
 * element.
 */
package app.friends4

import java.text.ParseException

import org.json.JSONException
import org.json.JSONObject

class ChatMessages(data: JSONObject) {
    /** Property from 'data' json object **/
    val members: List<IdChatMember> = data.getJSONObject("members").let {
        val list = mutableListOf<IdChatMember?>()
        val keys = it.keys()
        while (keys.hasNext()) {
            val key = keys.next() ?: continue
            try {
                // Values under members that are not JSON objects give null and are skipped. A
                // JSONException or ParseException from IdChatMember drops only that member.
                val member = (it.get(key) as? JSONObject)?.let { memberJson -> IdChatMember(memberJson) }
                if (member != null)
                    list.add(member)
            } catch (e: JSONException) {
                e.localizedMessage
            } catch (e: ParseException) {
                e.localizedMessage
            }
        }
        list.filterNotNull()
    }

    /** Property from 'data' json object **/
    val messages: List<ChatMessage2> = data.getJSONArray("messages").let {
        val list = mutableListOf<ChatMessage2?>()
        for (index in 0..<it.length()) {
            try {
                // optJSONObject returns null for items that are not objects, so those are skipped.
                // Parsed messages keep their array order.
                it.optJSONObject(index)?.let { ChatMessage2(it) }?.let {
                    list.add(it)
                }
            } catch (e: JSONException) {
                e.localizedMessage
            } catch (e: ParseException) {
                e.localizedMessage
            }
        }
        list.filterNotNull()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is ChatMessages)
            return false

        if (this.members != other.members)
            return false

        if (this.messages != other.messages)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.members.hashCode()
        return 31 * result + this.messages.hashCode()
    }

    override fun toString():
            String = "IdChatMessages(members=${this.members}, " +
                "messages=${this.messages})"

}
