/*
 * A persistent visible notification inviting the player into an app through a link. Two invites
 * are equal only when they have exactly the same class and their account and link match. Name,
 * image, texts and token arguments are ignored.
 */
package app.friends4

import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.ProfileImage

class InviteToPlayNotification(
    val account: AccountId,
    val name: String,
    val image: ProfileImage,
    val link: String,
    val app: IdApp,
    val subtitle: String,
    val text: String,
    tokenArgs: TokenArgs
) : VisibleNotification(tokenArgs) {

  override val isPersistent: Boolean = true

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as InviteToPlayNotification

    return account == other.account && link == other.link
  }

  override fun hashCode(): Int {
    return 31 * account.hashCode() + link.hashCode()
  }

  override fun toString(): String {
    return "InviteToPlay(account='$account', link='$link', name=$name)"
  }
}
