/*
 * Turns a per-account batch response into a map from each friend's app account to the Exception it
 * failed with. Entries whose Either has a null right side count as successes and are dropped. Each
 * failure is matched by wrapping its AccountId in IdSocialAccount.Scid, and failures with no
 * matching row are skipped.
 */
package friends

import app.ui.Either
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdSocialAccount
import kotlin.jvm.internal.Lambda

public class FriendAccountMapper public constructor(private val friends: List<FriendRow>) : Lambda<Any>(1), Function1<Any?, Any> {
   @Suppress("UNCHECKED_CAST")
   public override fun invoke(value: Any?): Any {
      val response = value as Map<AccountId, Either<*, *>>
      // If two rows share a profile account, associateBy keeps the later row's app account.
      val appAccounts = this.friends.associateBy({ it.profile.account }, { it.appAccount })

      val errors = response.filter { it.value.right != null }
         .mapValues { it.value.right!! as Exception }

      val pairs = errors.mapNotNull { (accountId, error) ->
         val appAccount = appAccounts[IdSocialAccount.Scid(accountId)]
         if (appAccount != null) appAccount to error else null
      }

      return pairs.toMap()
   }
}
