/*
 * Creates a new InviteFriendsFragment on every call; no instance is reused.
 */
package onboarding

object InviteFriendsFactory : () -> InviteFriendsFragment {

    override fun invoke(): InviteFriendsFragment {
        return InviteFriendsFragment()
    }
}
