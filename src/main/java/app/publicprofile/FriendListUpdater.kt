/*
 * Callback that converts FriendInfo entries into FriendRow items, keeping their order, and hands
 * them to the fragment's groupAndShow.
 */
package app.publicprofile

import app.friends4.FriendInfo

class FriendListUpdater(private val fragment: PublicProfileFriendsFragment) : (List<FriendInfo>) -> Unit {

	override fun invoke(friendList: List<FriendInfo>) {
		val friends = friendList.map {
			FriendRow(it.accountId, it.name, it.image, it.relationship, it.mutualFriends, it.blockIncomingFriendRequests)
		}
		fragment.groupAndShow(friends)
	}
}
