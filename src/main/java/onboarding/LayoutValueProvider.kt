/*
 * Lazily supplies one value chosen by type: 0 gives the fragment's horizontal list padding in
 * pixels, and any other type squares a bitmap.
 */
package onboarding

import android.graphics.Bitmap
import com.sellerex.id.R

class LayoutValueProvider(private val arg0: Any, private val type: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when(type) {
      0 -> (arg0 as InviteFriendsFragment).resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)
      else -> (arg0 as Bitmap).run {
        // Both sides become the largest power of two not above the width, e.g. width 100 gives
        // 64x64, whatever the height.
        val highestOneBit = Integer.highestOneBit(width)
        Bitmap.createScaledBitmap(this, highestOneBit, highestOneBit, true)
      }
    }
  }
}
