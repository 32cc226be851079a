/*
 * Sorts the contacts into five lists by relationship, and allAccounts combines some of them into
 * one list of social accounts. create only passes its arguments to the constructor.
 */
package app.friends4

import com.sellerex.id.model.IdSocialAccount

data class Friends(
    val friends: List<FriendInfo>,
    val sentInvites: List<FriendInfo>,
    val sentInvitesToAppAccount: List<FriendRequestSentToAppAccount>,
    val receivedInvites: List<FriendInfo>,
    val strangers: List<FriendInfo>
) {
  companion object {
    fun create(
        friends: List<FriendInfo>,
        sentInvites: List<FriendInfo>,
        sentInvitesToAppAccount: List<FriendRequestSentToAppAccount>,
        receivedInvites: List<FriendInfo>,
        strangers: List<FriendInfo>
    ): Friends {
      return Friends(friends, sentInvites, sentInvitesToAppAccount, receivedInvites, strangers)
    }
  }

  /**
   * Computed once on first read: app-account requests come first, then sent invites and then
   * friends, both wrapped as Scid. Received invites and strangers are left out, and duplicates
   * across lists are kept.
   */
  val allAccounts by lazy {
    val scidAccounts = (sentInvites + friends)
        .map { IdSocialAccount.Scid(it.accountId) }
    (sentInvitesToAppAccount
        .map { IdSocialAccount.AppAccount(it.account) } + scidAccounts).toList()
  }

  override fun toString(): String {
    return "IdFriends(friends=$friends, sentInvites=$sentInvites, " +
        "sentInvitesToAppAccount=$sentInvitesToAppAccount, receivedInvites=$receivedInvites, " +
        "strangers=$strangers)"
  }
}
