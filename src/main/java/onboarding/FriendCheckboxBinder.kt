/*
 * Re-syncs one friend row's checkbox with the fragment's selectedNicknames each time it is
 * invoked, ignoring both arguments.
 */
package onboarding

import android.view.View
import com.sellerex.id.R
import com.sellerex.id.view.Checkbox
import app.ui.Comparable
import java.util.Observable

internal class FriendCheckboxBinder(
  private val view: View,
  private val adapter: FriendsAdapter,
  private val item: Comparable
) : (Observable?, Any?) -> Unit {
  override fun invoke(param1: Observable?, param2: Any?) {
    // The cast requires the bound item to be a FriendRow and throws ClassCastException otherwise.
    view.findViewById<Checkbox>(R.id.select_friend).isChecked =
      adapter.fragment.selectedNicknames.contains((item as FriendRow).appAccount)
  }
}
