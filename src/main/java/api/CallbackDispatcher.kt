/*
 * One callback class whose behaviour is chosen by kind. Kind 0 reports rejected bearer tokens, and
 * kind 1 forwards chat messages, wrapped in Left, to a fragment's update handler. Any other kind
 * returns the target cast to VisibleNotification.
 */
package api

import app.chat.ChatMessagesFragment
import app.ui.Left
import com.sellerex.id.SupercellId
import app.friends4.ChatMessages
import app.friends4.VisibleNotification

internal class CallbackDispatcher(private val target: Any, private val kind: Int) : Function1<Any, Any?> {
    override fun invoke(p1: Any) = when (kind) {
        0 -> {
            val exception = p1 as Exception
            exception.localizedMessage ?: exception::class.simpleName
            // Exceptions other than BearerException end here and yield Unit.
            if (exception is BearerException) {
                val source = target as TokenSource
                // Only BearerExceptions from a SessionToken source are reported, together with that
                // token.
                if (source is SessionToken) {
                    SupercellId.sharedServices.onAuthTokenRejected(source.scidToken, exception.bearer)
                }
            }
            Unit
        }
        1 -> {
            (target as ChatMessagesFragment).messagesUpdateHandler.invoke(Left((p1 as ChatMessages)))
            Unit
        }
        else -> target as VisibleNotification
    }
}
