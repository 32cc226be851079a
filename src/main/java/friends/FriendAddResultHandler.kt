/*
 * Merges the per-batch failure maps from adding in-game friends, shows one error dialog and hands
 * the failed rows back to the fragment. Nothing happens when every batch succeeded.
 */
package friends

import androidx.recyclerview.widget.x_2
import com.sellerex.id.ui.MainActivity
import kotlin.jvm.internal.Lambda

public class FriendAddResultHandler public constructor(friends: ArrayList<FriendRow>) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
   private val friends: List<FriendRow> = friends

   @Suppress("UNCHECKED_CAST")
   public override fun invoke(receiver: Any?, result: Any?): Any {
      val fragment = receiver as IngameFriendsFragment
      val results = result as List<Map<String, Exception>>
      val errors = LinkedHashMap<String, Exception>()

      // putAll lets a later map overwrite an earlier one for the same key, and the LinkedHashMap
      // keeps first-insertion order, so first() below is the earliest failure.
      for (map in results) {
         errors.putAll(map)
      }

      if (!errors.isEmpty()) {
         // Blocked or full requests get one summary message instead of the first error
         val limitEntry = errors.entries.firstOrNull {
            it.value.message == "friend_request_blocked" ||
               it.value.message == "friend_limit_exceeded_on_create" ||
               it.value.message == "friend_request_inbox_full"
         }

         if (limitEntry == null) {
            // The dialog is skipped when no MainActivity comes back for the fragment, but the rows
            // are still updated below.
            val activity: MainActivity? = x_2.h(fragment)
            if (activity != null) {
               activity.showErrorDialog(errors.values.first(), null)
            }
         } else {
            val activity: MainActivity? = x_2.h(fragment)
            if (activity != null) {
               activity.showErrorMessageDialog("cannot_add_all_ingame_friends", null)
            }
         }

         // Rows are matched by app account against the error keys, so a row with no failure entry
         // is left out.
         val failedFriends = this.friends.filter { errors.containsKey(it.appAccount) }
         fragment.updateRows(failedFriends)
      }

      return Unit
   }
}
