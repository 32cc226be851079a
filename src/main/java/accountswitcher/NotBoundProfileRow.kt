/*
 * List row for a shared profile, built from the profile and the accounts stored for its scid, with
 * no local account field. The public constructor reduces the profile's connected systems to
 * distinct game names, so games a, b, a become [a, b]. The email and scidToken fields take the
 * first non-null email and the first non-empty token across accounts.
 */
package accountswitcher

import api.SharedProfile
import app.ui.Comparable
import com.sellerex.id.IdAccount
import com.sellerex.id.R
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.ProfileImage

data class NotBoundProfileRow private constructor(
        val accounts: List<IdAccount>,
        val scid: AccountId,
        val name: String?,
        val image: ProfileImage,
        val connectedGames: List<String>
) : Comparable {
    constructor(
            scid: AccountId,
            accounts: List<IdAccount>,
            profile: SharedProfile
    ) : this(
            accounts,
            scid,
            profile.name,
            profile.profileImage,
            profile.connectedSystems
                    .map { it.game }
                    .toList()
                    .distinct()
    )

    override val rank: Int =
            R.layout.fragment_profile_selector_not_bound_profile_row_view

    /**
     * Null when no account has an email.
     */
    val email = accounts.mapNotNull { it.email }.firstOrNull()
    val scidToken = accounts.mapNotNull {
        when {
            it.scidToken.isNotEmpty() -> it.scidToken
            else -> null
        }
    }.firstOrNull()


    /**
     * Rows are the same item when their scids match; isAdjacentTo then compares the shown fields
     * and scidToken, but not email or accounts.
     */
    override fun isWithin(other: Comparable): Boolean =
            other is NotBoundProfileRow && scid == other.scid

    override fun isAdjacentTo(other: Comparable): Boolean =
            other is NotBoundProfileRow &&
                    name == other.name &&
                    image == other.image &&
                    connectedGames == other.connectedGames &&
                    scidToken == other.scidToken
}
