/*
 * On each profile update, dispatches ResetToFriends with the profile's friends to the friends
 * store.
 */
package app.friends3

import app.friends4.ProfileInfo

class FriendsProfileObserver(val store: FriendsStore) : (ProfileInfo) -> Unit {
    override fun invoke(profileInfo: ProfileInfo) {
        store.dispatch(ResetToFriends(profileInfo.friends))
    }
}
