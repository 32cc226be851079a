package onboarding

import app.friends4.PublicProfilePartial
import app.ui.Comparable
import com.sellerex.id.R
import com.sellerex.id.model.IdSocialAccount

/**
 * Row for one friend in the invite list. As a data class, two rows with the same constructor
 * values compare equal.
 */
data class FriendRow(
  val appAccount: String,
  val username: String?,
  val realname: String?,
  val imageUrl: String?,
  val profile: PublicProfilePartial,
  val seen: Boolean = false
) : Comparable {
  val account: IdSocialAccount = profile.account

  val displayName: String?
  val subtitle: String?

  init {
    // Linked accounts show the profile name; others fall back to the real name, then the username
    val displayName = if (account.accountId != null)
      profile.name
    else
      realname ?: username

    // The username is only shown separately when it differs from the display name
    val subtitle = if (displayName == username)
      null
    else
      username

    this.displayName = displayName
    this.subtitle = subtitle
  }

  val layoutRes = R.layout.fragment_onboarding_friends_list_item_friend

  /**
   * Rows count as adjacent when they render the same name and subtitle, even for different
   * accounts.
   */
  override fun isAdjacentTo(other: Comparable): Boolean {
    if (other !is FriendRow)
      return false
    return displayName == other.displayName && subtitle == other.subtitle
  }

  /**
   * Identity is the app account alone, so a row still matches itself after its names change.
   */
  override fun isWithin(other: Comparable) = other is FriendRow && other.appAccount == appAccount

  /**
   * Every friend row shares one rank, the layout resource.
   */
  override val rank get() = layoutRes
}
