/*
 * Value holder pairing a partial public profile with in-game account details, optional display
 * names, an optional image URL and a Facebook-friend flag. equals compares all six fields, and
 * hashCode folds the same six, so equal objects hash alike.
 */
package app.friends4

class IngameFriendInfo(
    val profile: PublicProfilePartial,
    val appAccount: String,
    val username: String?,
    val realname: String?,
    val imageUrl: String?,
    val isFacebookFriend: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IngameFriendInfo) return false

        if (appAccount != other.appAccount) return false
        if (username != other.username) return false
        if (realname != other.realname) return false
        if (imageUrl != other.imageUrl) return false
        if (isFacebookFriend != other.isFacebookFriend) return false
        if (profile != other.profile) return false

        return true
    }

    override fun hashCode(): Int {
        // Null strings add 0 and the flag adds 1 or 0, so two infos differing only in
        // isFacebookFriend always get hashes differing by 31, since the final step multiplies that
        // difference of 1 by 31.
        var result = appAccount.hashCode()
        result = 31 * result + (username?.hashCode() ?: 0)
        result = 31 * result + (realname?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (if (isFacebookFriend) 1 else 0)
        result = 31 * result + profile.hashCode()
        return result
    }

    override fun toString(): String {
        return "IdIngameFriendInfo(appAccount=$appAccount, username=$username, realname=$realname, imageUrl=$imageUrl, isFacebookFriend=$isFacebookFriend, profile=$profile)"
    }
}
