/*
 * Turns a feed result into the fragment's rows. A successful ChatMessages value becomes message
 * rows, an empty result becomes a single "no new messages" row, an error becomes a single
 * ErrorRow, and null stays null. It then shows the progress bar or the list depending on whether
 * rows exist, and submits the rows to the ChatMessagesAdapter.
 */
package app.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.view.ProgressBar
import app.ui.Either
import app.ui.ErrorRow
import app.ui.Comparable
import app.ui.Left
import app.ui.MessageRow
import app.ui.Right
import app.friends4.ChatMessages

internal class ChatStateHandler(val fragment: ChatMessagesFragment) : (Either<ChatMessages, NormalizedError>?) -> Unit {
    override fun invoke(it: Either<ChatMessages, NormalizedError>?) {
        val objEither = it?.let { state ->
            when (state) {
                is Left -> {
                    val messages = state.value as ChatMessages
                    // Each message is paired with the first member whose senderId matches.
                    // Messages with no matching member are dropped, not shown.
                    val objMessages = messages.messages.mapNotNull { message ->
                        val sender = messages.members.find { user -> user.senderId == message.senderId }

                        sender?.let {
                            ChatMessageRow(
                                chatMessage = message,
                                chatSender = it
                            )
                        }
                    }

                    Left(objMessages)
                }

                is Right -> Right(state.value)
            }
        }
        fragment.messages = when (objEither) {
            null -> null
            is Left -> {
                val items = run {
                    val items = objEither.left as List<Comparable>?
                    items?.takeIf { it.isNotEmpty() } ?: emptyList()
                }
                // Both an empty list and a null list reach this branch.
                if (items.isEmpty()) {
                    listOf(
                        MessageRow(
                            messageKey = "account_messages_no_new_messages",
                        )
                    )
                } else {
                    buildList {
                        for ((i, item) in items.withIndex()) {
                            // A placeholder goes between consecutive rows of the same class. Three
                            // message rows become five entries: m0, placeholder, m1, placeholder,
                            // m2.
                            if (i > 0 && (items[i - 1]::class == item::class)) {
                                val dividerAndItem = listOf(SharedPlaceholders.defaultPlaceholder, item)
                                addAll(dividerAndItem)
                            } else {
                                addAll(listOf(item))
                            }
                        }
                    }
                }
            }

            is Right -> listOf(
                ErrorRow(objEither.value as NormalizedError)
            )
        }

        val messages = fragment.messages
        // Null rows mean loading: the list is hidden and the progress bar shown. Any non-null
        // list, even an error row, shows the list.
        if (messages == null) {
            (fragment.findViewCached(R.id.messagesList) as RecyclerView?)?.visibility = View.INVISIBLE
            (fragment.findViewCached(R.id.progressBar) as ProgressBar?)?.visibility = View.VISIBLE
        } else {
            (fragment.findViewCached(R.id.messagesList) as RecyclerView?)?.visibility = View.VISIBLE
            (fragment.findViewCached(R.id.progressBar) as ProgressBar?)?.visibility = View.INVISIBLE
        }

        // If the view or its adapter is missing, nothing is submitted.
        val messagesList = fragment.findViewCached(R.id.messagesList) as RecyclerView?
        (messagesList?.adapter as? ChatMessagesAdapter)?.submitData(messages)
    }
}
