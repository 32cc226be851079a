/*
 * Pairs a chat message with its sender as one list row. isWithin matches rows by message id, and
 * isAdjacentTo compares sender name, both images and message text.
 */
package app.chat

import app.friends4.ChatMessage2
import app.friends4.IdChatMember
import app.ui.Comparable
import com.sellerex.id.R

data class EmbeddedChatMessageRow(val chatMessage: ChatMessage2,
                                  val chatSender: IdChatMember): Comparable {
    
    override val rank: Int = R.layout.fragment_chat_messages_chat_message
    
    /**
     * The message id is not compared, so two rows with the same sender and the same text match
     * here.
     */
    override fun isAdjacentTo(other: Comparable): Boolean {
        if (other !is EmbeddedChatMessageRow) return false
        
        return chatSender.let {
            it.name == other.chatSender.name && it.avatarImage == other.chatSender.avatarImage && it.imageURL == other.chatSender.imageURL && chatMessage.message == other.chatMessage.message
        }
    }
    
    override fun isWithin(other: Comparable): Boolean {
        return other is EmbeddedChatMessageRow
            && other.chatMessage.messageId == chatMessage.messageId
    }
}
