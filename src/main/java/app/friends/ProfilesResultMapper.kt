/*
 * Turns loaded public profiles into a Left holding the fragment's sorted friend list for the key.
 * The unchecked cast assumes every element is a PublicProfile.
 */
package app.friends

import app.friends4.FriendInfo
import app.friends4.PublicProfile
import app.ui.Left
import kotlin.jvm.internal.Lambda

internal class ProfilesResultMapper(private val fragment: DonateFragment,
                           private val profiles: List<FriendInfo>,
                           private val key: String) : Lambda<Any>(1), (List<*>) -> Any {
    override fun invoke(loadedProfiles: List<*>): Any =
        Left(DonateFragment.buildSortedFriends(fragment, profiles, loadedProfiles as List<PublicProfile>, key))
}
