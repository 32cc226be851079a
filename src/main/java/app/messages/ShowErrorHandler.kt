package app.messages

import androidx.recyclerview.widget.x_2
import dorbevel.DorbeVelEnterEmailFragment

/**
 * Mode 0 expects a MessagesFriendsFragment receiver and any other mode a
 * DorbeVelEnterEmailFragment; error must be an Exception, or the cast throws.
 */
class ShowErrorHandler(private val mode: Int) : Function2<Any, Any, Any> {

    override fun invoke(receiver: Any, error: Any): Any {
        when (mode) {
            0 -> {
                val fragment = receiver as MessagesFriendsFragment
                val e = error as Exception
                x_2.h(fragment)?.showErrorDialog(e, null)
                return Unit
            }
            else -> {
                val fragment = receiver as DorbeVelEnterEmailFragment
                val e = error as Exception
                x_2.h(fragment)?.showErrorDialog(e, null)
                return Unit
            }
        }
    }

    companion object {
        val failHandler = ShowErrorHandler(0)
        val subscribeFailHandler = ShowErrorHandler(1)
    }
}
