package app.publicprofile

import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage

/**
 * What the public profile screen shows: built from the back stack entry until "profile.get"
 * answers, then from the loaded profile, possibly with an optimistic relationship change on top.
 * The one-letter accessors are the names the screen and its listeners call.
 */
abstract class PublicProfileState {
    /** The account shown. */
    abstract fun D(): IdSocialAccount?

    /** The nickname; null when the account has none. */
    abstract fun H(): String?

    /** The profile image. */
    abstract fun F(): ProfileImage?

    /** The relationship between the player and this account. */
    abstract fun M(): IdRelationshipStatus?

    /** Whether this account blocks incoming friend requests. */
    abstract fun E(): Boolean

    /** The profile's QR code url; only a loaded profile has one. */
    open fun L(): String? = null

    /** The profile's share link; only a loaded profile has one. */
    open fun P(): String? = null

    /** The state under any optimistic relationship change. */
    open fun I(): PublicProfileState = this
}
