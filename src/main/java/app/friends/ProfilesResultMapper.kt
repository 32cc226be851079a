package app.friends

import app.friends4.FriendInfo
import app.ui.Left
import kotlin.jvm.internal.Lambda

class ProfilesResultMapper(private val fragment: DonateFragment,
                           private val profiles: List<FriendInfo>,
                           private val key: String) : Lambda<Any>(1), (List<*>) -> Any {
    /**
     * Wraps the built friend rows in Left; profiles and key are fixed when this is created.
     */
    override fun invoke(loadedProfiles: List<*>): Any =
        Left(DonateFragment.buildFriendItems(fragment, profiles, loadedProfiles, key))
}
