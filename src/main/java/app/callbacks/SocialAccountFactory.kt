/*
 * Turns an in-game friend into a social account reference each time it is invoked.
 */
package app.callbacks

import com.sellerex.id.IdIngameFriend
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdSocialAccount

class SocialAccountFactory(val friend: IdIngameFriend) : Function0<IdSocialAccount> {
    override fun invoke(): IdSocialAccount {
        val scid = friend.supercellId
        // A friend with a Supercell ID is referenced by that ID. Otherwise its app account is
        // paired with the app from the shared config.
        return if (scid != null) IdSocialAccount.Scid(AccountId(scid)) else {
            val appAccount = friend.appAccount
            val appId = SupercellId.sharedServices.config.app
            IdSocialAccount.AppAccount(IdAppAccount(appAccount, appId))
        }
    }
}
