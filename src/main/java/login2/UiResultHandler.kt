/*
 * Result handler whose kind selects both the expected types and the action. Kind 0 handles a
 * successful PIN validation: it stores the captured PIN, isBound and system on loginFragment,
 * clears the pending login and moves to the next page. Any other kind shows the error on
 * PublicProfileFriendsFragment. It then redisplays only the FriendRow entries, and each row that
 * isWithin the captured row takes that row's relationship. The casts require captured to be a
 * String for kind 0 and a FriendRow otherwise.
 */
package login2

import androidx.recyclerview.widget.x_2
import app.friends4.LoginValidateResponse
import app.publicprofile.FriendRow
import app.publicprofile.PublicProfileFriendsFragment
import com.sellerex.id.SupercellId

internal class UiResultHandler(
        private val captured: Any,
        private val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val page = first as EnterPinPage
                val response = second as LoginValidateResponse
                val entered = captured as String
                page.loginFragment?.pin = entered
                page.loginFragment?.bound = response.isBound
                page.loginFragment?.connectedSystem = response.system
                SupercellId.clearPendingLogin()
                page.loginFragment?.nextPage()
            }
            else -> {
                val fragment = first as PublicProfileFriendsFragment
                val ex = second as Exception
                x_2.h(fragment)?.showErrorDialog(ex, null)
                fragment.friends?.filterIsInstance<FriendRow>()?.map { row ->
                    val fresh = captured as FriendRow
                    if (row.isWithin(fresh)) {
                        row.withRelationship(fresh.relationship)
                    } else {
                        row
                    }
                }?.let { fragment.groupAndShow(it) }
            }
        }
    }

}
