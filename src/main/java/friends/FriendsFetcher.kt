/*
 * Supplies two shared callbacks, chosen by kind. Kind 0 takes a Friends snapshot, keeps the
 * in-game friends whose account is not among its accounts, and asks the profile API for their
 * profiles. Kind 1 returns its input as a Bitmap and throws when the input is null.
 */
package friends

import android.graphics.Bitmap
import app.friends4.Friends
import com.sellerex.id.IdIngameFriend
import com.sellerex.id.SupercellId

internal class FriendsFetcher(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val accounts = p1 as Friends
                val allFriends = SupercellId.ingameFriends
                val viewModels = SupercellId.sharedServices.profileApi
                val filter = ArrayList<IdIngameFriend>()
                allFriends.forEach { obj ->
                    if (!accounts.allAccounts.contains((obj as com.sellerex.id.IdIngameFriend).account)) {
                        filter.add(obj)
                    }
                }
                viewModels.fetchProfilesByIngameFriends(filter)
            }

            else -> {
                // A null input raises an Exception with this message, and a non-Bitmap input fails
                // the cast.
                p1 as Bitmap? ?: throw Exception("Invalid bitmap stream")
            }
        }
    }

    companion object {
        val friendsSource = FriendsFetcher(0)
        val bitmapSource = FriendsFetcher(1)
    }
}
