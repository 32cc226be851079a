/*
 * Returns the onboarding friends list's maximum width in pixels, read from the fragment's
 * resources each time it is invoked.
 */
package onboarding

import com.sellerex.id.R

class ListPaddingProvider(private val fragment: InviteFriendsFragment) : () -> Any? {
  override fun invoke(): Any? {
    return fragment.resources.getDimensionPixelSize(R.dimen.onboarding_friends_max_width)
  }
}
