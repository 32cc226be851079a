/*
 * List row for a profile with a scid, combining an optional local account, shared accounts, an
 * optional connected system and an optional shared profile. The public constructor resolves email
 * and image with fallbacks, copies username, progress and score from the system, and passes
 * scoreDigits through. isWithin matches rows by scid.
 */
package accountswitcher

import api.SharedProfile
import app.ui.Comparable
import com.sellerex.id.IdAccount
import com.sellerex.id.R
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.model.ProfileImage

data class ProfileRow private constructor(
        val localAccount: IdAccount?,
        val sharedAccounts: List<IdAccount>,
        val scid: AccountId,
        val name: String?,
        val email: String?,
        val image: ProfileImage,
        val username: String?,
        val progress: List<String>?,
        val score: Int?,
        val scoreDigits: Int
) : Comparable {
    constructor(
            scid: AccountId,
            localAccount: IdAccount?,
            sharedAccounts: List<IdAccount>,
            system: IdConnectedSystem?,
            profile: SharedProfile?,
            scoreDigits: Int
    ) : this(
            localAccount,
            sharedAccounts,
            scid,
            profile?.name,
            when {
                // The profile's email wins; otherwise the local account's email, then the first
                // non-null shared email. For example, no profile email, no local email and shared
                // emails [null, b] give b.
                profile == null || profile.email == null ->
                    localAccount?.email ?: sharedAccounts.mapNotNull { it.email }.firstOrNull()
                else ->
                    profile.email
            },
            when (profile) {
                null -> ProfileImage.Empty
                else -> profile.profileImage
            },
            system?.username,
            system?.progress,
            system?.score,
            scoreDigits
    )

    override val rank: Int =
            R.layout.fragment_profile_selector_profile_row_view

    /**
     * Only shared accounts are searched; the local account's token is never used here.
     */
    val scidToken: String? = sharedAccounts.mapNotNull {
        when {
            it.scidToken.isNotEmpty() -> it.scidToken
            else                      -> null
        }
    }.firstOrNull()


    override fun isWithin(other: Comparable): Boolean =
            other is ProfileRow && scid == other.scid

    /**
     * Email, scoreDigits and scidToken are left out of this comparison.
     */
    override fun isAdjacentTo(other: Comparable): Boolean =
            other is ProfileRow &&
                    name == other.name &&
                    image == other.image &&
                    username == other.username &&
                    progress == other.progress &&
                    score == other.score
}
