/*
 * Pairs one chat message with its sender as a list row, and defines how it compares with other
 * rows.
 */
package app.chat

import com.sellerex.id.R
import app.ui.Comparable
import app.friends4.ChatMessage2
import app.friends4.IdChatMember

data class ChatMessageRow(
    val chatMessage: ChatMessage2,
    val chatSender: IdChatMember
) : Comparable {
    override val rank: Int = R.layout.fragment_chat_messages_chat_message

    override fun isAdjacentTo(other: Comparable): Boolean {
        // True only for another ChatMessageRow whose sender name, avatar, image URL and message
        // text all match; timestamps are not compared.
        val adjacent = other is ChatMessageRow
        return if (!adjacent) {
            false
        } else {
            val next = other as ChatMessageRow
            chatSender.name == next.chatSender.name &&
                chatSender.avatarImage == next.chatSender.avatarImage &&
                chatSender.imageURL == next.chatSender.imageURL &&
                chatMessage.message == next.chatMessage.message
        }
    }

    /**
     * Only timestamps are compared, so two different messages with the same timestamp count as
     * matching.
     */
    override fun isWithin(other: Comparable): Boolean =
        other is ChatMessageRow &&
            other.chatMessage.timestamp == this.chatMessage.timestamp
}
