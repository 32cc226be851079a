/*
 * Handles one of two results, chosen by mode, with source holding the matching input: mode 0
 * expects a list of FriendRow and any other mode a ProfileStore. Mode 0 maps a per-social-account
 * response to the Exception for each failed friend's app account. The other branch resets the
 * store from a profile response, then dispatches the profile's onboarding flag to the notification
 * badge.
 */
package friends

import app.friends3.NotificationBadge
import app.friends3.ProfileStore
import app.friends3.ResetFromServer
import app.friends3.SetNeedsOnboardingAction
import app.friends4.SetProfileResponse
import app.ui.Either
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdProfile
import com.sellerex.id.model.IdSocialAccount
import kotlin.jvm.internal.Lambda

public class FriendsOrProfileHandler public constructor(private val source: Any, private val mode: Int) : Lambda<Any>(1), Function1<Any?, Any> {
   @Suppress("UNCHECKED_CAST")
   public override fun invoke(value: Any?): Any {
      when (this.mode) {
         0 -> {
            // Keys are already IdSocialAccount values, so rows are looked up directly; entries
            // with a null right side, or with no matching row, are dropped.
            val response = value as Map<IdSocialAccount, Either<*, *>>
            val friends = this.source as List<FriendRow>
            val appAccounts = friends.associateBy({ it.profile.account }, { it.appAccount })

            val errors = response.filter { it.value.right != null }
               .mapValues { it.value.right!! as Exception }

            val pairs = errors.mapNotNull { (account, error) ->
               val appAccount = appAccounts[account]
               if (appAccount != null) appAccount to error else null
            }

            return pairs.toMap()
         }
         else -> {
            val response = value as SetProfileResponse
            val profile: IdProfile = response.profile
            (this.source as ProfileStore).dispatch(ResetFromServer(profile))
            val dispatcher: NotificationBadge = SupercellId.sharedServices.notificationBadge
            val needsOnboarding: Boolean = profile.needsOnboarding
            dispatcher.dispatch(SetNeedsOnboardingAction(needsOnboarding))
            return Unit
         }
      }
   }
}
