/*
 * Two callbacks in one class, chosen by kind: 0 fires the captured pending intent and ignores the
 * argument, and any other kind wraps the received chat messages in Left and hands them to the
 * captured dialog's message loader.
 */
package app.callbacks

import android.app.PendingIntent
import app.chat.ChatMessagesDialog
import app.friends4.ChatMessages
import app.ui.Left

internal class ErrorOrResultCallback(
    private val kind: Int,
    private val captured: Any
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                (captured as PendingIntent).send()
            }
            else -> {
                val messages = p as ChatMessages
                (captured as ChatMessagesDialog).messageLoader.invoke(
                    Left(messages)
                )
            }
        }
    }
}
