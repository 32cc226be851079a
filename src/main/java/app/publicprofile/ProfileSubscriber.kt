package app.publicprofile

import androidx.appcompat.app.b_2
import app.friends4.PublicProfile
import com.sellerex.id.SupercellId

object ProfileSubscriber : (PublicProfileScreen, PublicProfile) -> Unit {

    override fun invoke(screen: PublicProfileScreen, profile: PublicProfile) {
        val existingProfile = screen.profile
        val updateProfile: b_2
        val errorHandler: ErrorHandler = ErrorHandler(profile)

        // A status change pending on the current profile is carried over by wrapping the new
        // profile, so a refresh keeps it.
        updateProfile = if (existingProfile is RelationshipStatusChange) RelationshipStatusChange(errorHandler, existingProfile.statusChange) else errorHandler

        screen.showProfile(updateProfile)

        // Configuration is applied only once it has a value. Null means none is available yet.
        val configuration = SupercellId.sharedServices.configuration.value
        if (configuration != null) {
            screen.applyConfiguration(configuration)
        }
    }

}
