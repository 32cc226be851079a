/*
 * Applies an asynchronous result to a friends screen chosen by mode. Mode 0 treats the value as an
 * Exception and replaces the in-game fragment's rows with a single ErrorRow holding its normalized
 * form. Any other mode stores per-account game presence on a FriendsFragment, refreshes the list
 * adapter, then re-renders from the shared friends value.
 */
package friends

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.friends4.PresenceStatus
import app.parsing.ErrorMapper
import app.profile.FriendsAdapter
import app.profile.FriendsFragment
import app.ui.Either
import app.ui.ErrorRow
import app.ui.ItemAdapter
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import kotlin.jvm.internal.Lambda

public class FriendsResultHandler public constructor(private val mode: Int, private val fragment: Fragment) : Lambda<Any>(1), Function1<Any?, Any> {
   @Suppress("UNCHECKED_CAST")
   public override fun invoke(value: Any?): Any {
      when (this.mode) {
         0 -> {
            val exception = value as Exception
            val ingameFriendsFragment = this.fragment as IngameFriendsFragment
            exception.message
            val error = ErrorMapper.toNormalizedError(exception)
            ingameFriendsFragment.rows = listOf(ErrorRow(error))
         }
         else -> {
            val friendsFragment = this.fragment as FriendsFragment
            // A null result is stored as an empty map, so accountGames is never null after this
            // step.
            friendsFragment.accountGames = (value as Map<AccountId, Map<IdAppAccount, PresenceStatus>>?) ?: emptyMap()
            val view = friendsFragment.findCachedViewById(R.id.friendsList) as RecyclerView?
            val adapter = view?.adapter
            // The refresh happens only when the list view exists and its adapter is a
            // FriendsAdapter.
            val itemAdapter: ItemAdapter? = adapter as? FriendsAdapter
            if (itemAdapter != null) {
               itemAdapter.refreshObservers()
            }
            FriendsFragment.onFriendsResult(friendsFragment, SupercellId.sharedServices.friends.value as Either<*, *>)
         }
      }

      return Unit
   }
}
