/*
 * Shows an error dialog for a failure on a MessagesFriendsFragment. The receiver must be that
 * fragment and the error an Exception, or the casts throw. Nothing is shown when x_2.h yields
 * null.
 */
package app.messages

import androidx.recyclerview.widget.x_2

class ShowFailHandler : Function2<Any, Any, kotlin.Unit> {

    override fun invoke(receiver: Any, error: Any): kotlin.Unit {
        val fragment: MessagesFriendsFragment = receiver as MessagesFriendsFragment
        val e: Exception = error as Exception
        x_2.h(fragment)?.showErrorDialog(e, null)
        return kotlin.Unit
    }

    companion object {
        val instance = ShowFailHandler()
    }

}
