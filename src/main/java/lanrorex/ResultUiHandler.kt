package lanrorex

import androidx.recyclerview.widget.x_2
import friends.FriendRow
import friends.IngameFriendsFragment
import functions.BinaryFunction

/**
 * Kind 0 stores the captured phone and the received phone state, then advances the flow; any other
 * kind shows the error and re-adds the captured row.
 */
class ResultUiHandler(val captured: Any?, val kind: Int) : BinaryFunction<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val fragment = first as EnterPhoneNumberFragment
                val phone = second as String
                val details = fragment.details
                fragment.updateDetails(details?.copy(phone = captured as String, phoneState = phone))
                fragment.flowFragment?.nextPage()
            }
            else -> {
                val fragment = first as IngameFriendsFragment
                val error = second as Exception
                x_2.h(fragment)?.showErrorDialog(error, null)
                val items = fragment.rows
                if (items != null) {
                    // Only FriendRow items are kept, and the captured row is appended at the end.
                    fragment.updateRows(items.filterIsInstance<FriendRow>() + (captured as FriendRow))
                }
            }
        }
    }
}
