/*
 * Turns a load outcome into the dialog's rows and pushes them to the list. Null means still
 * waiting, Left carries ChatMessages and Right carries a NormalizedError. These become null
 * messages, message rows with dividers or a no-messages row, or a single ErrorRow. The list is
 * visible and the progress bar hidden exactly when messages is non-null.
 */
package app.chat

import app.friends4.ChatMessages
import app.ui.Comparable
import app.ui.Either
import app.ui.ErrorRow
import app.ui.Left
import app.ui.MessageRow
import app.ui.Right
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.sellerex.id.R
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.view.ProgressBar

internal class LoadMessagesHandler(
    private val dialog: ChatMessagesDialog,
) : Function1<Either<ChatMessages, NormalizedError>?, Unit> {
    override fun invoke(messages: Either<ChatMessages, NormalizedError>?) {
        val rows: Either<List<EmbeddedChatMessageRow>, NormalizedError>? = when (messages) {
            null -> null
            is Left -> Left(
                messages.value.messages.mapNotNull { chatMessage ->
                    chatMessages(messages.value, chatMessage.senderId)?.let {
                        EmbeddedChatMessageRow(chatMessage, it)
                    }
                }
            )
            is Right -> Right(messages.value)
        }
        
        dialog.messages = when (rows) {
            null -> null
            is Right -> listOf(ErrorRow(rows.value))
            else -> {
                val items = rows.left?.takeIf { it.isNotEmpty() } ?: emptyList()
                if (items.isNotEmpty()) {
                    // Rows of the same kind that follow each other get a divider between them
                    items.withIndex().flatMap { (index, row) ->
                        if (index > 0 && items[index - 1].javaClass == row.javaClass) {
                            // Every row here is an EmbeddedChatMessageRow, so each row after the
                            // first is preceded by a divider: three messages give row, divider,
                            // row, divider, row.
                            listOf<Comparable>(SharedSentinels.defaultSentinel, row)
                        } else {
                            listOf<Comparable>(row)
                        }
                    }
                } else {
                    // A loaded but empty feed, or one where every message was dropped, shows one
                    // MessageRow instead of an empty list.
                    listOf(MessageRow("account_messages_no_new_messages"))
                }
            }
        }
        
        val messageList = dialog.findViewById<RecyclerView>(R.id.messagesList)
        val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar)
        
        when {
            dialog.messages == null -> {
                messageList?.visibility = View.INVISIBLE
                progressBar?.visibility = View.VISIBLE
            }
            else -> {
                messageList?.visibility = View.VISIBLE
                progressBar?.visibility = View.INVISIBLE
            }
        }
        
        ((messageList?.adapter as? ChatMessagesAdapter2))?.let { adapter ->
            val oldRows = adapter.items
            val newRows = dialog.messages
            
            val updateResult = t0_2.A(
                DiffResultProvider(oldRows, newRows)
            )
            
            adapter.differ.bind(updateResult)
        }
    }

    private fun chatMessages(chatMessages: ChatMessages, senderId: Any?) =
        chatMessages.members.find { it.senderId == senderId }
}
