/*
 * Pushes a freshly loaded public profile into a screen. It wraps the profile in a data state and
 * keeps any relationship status change the screen already holds. It then replays the current
 * presences, if any, to the screen's account observer.
 */
package app.publicprofile

import app.friends4.PublicProfile
import com.sellerex.id.SupercellId

object ProfileSubscriber : (PublicProfileScreen, PublicProfile) -> Unit {

    override fun invoke(screen: PublicProfileScreen, profile: PublicProfile) {
        val existingProfile = screen.profile
        val updateProfile: PublicProfileState
        val errorHandler: PublicProfileState = PublicProfileDataState(profile)

        // Re-wrapping keeps a pending status change from being dropped when new profile data
        // arrives.
        updateProfile = if (existingProfile is RelationshipStatusChange) RelationshipStatusChange(errorHandler, existingProfile.statusChange) else errorHandler

        screen.showProfile(updateProfile)

        // Presences are applied only once they have a value. Null means none is available yet.
        val configuration = SupercellId.sharedServices.presences.value
        if (configuration != null) {
            screen.accountObserver.invoke(configuration)
        }
    }

}
