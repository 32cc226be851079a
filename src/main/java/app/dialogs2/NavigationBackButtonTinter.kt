/*
 * Tints the owner's navigation back button, but only while the owner is added and the button is
 * found. The anchor view's layout direction decides the color: right-to-left always gives black.
 * Otherwise the button is black when the activity reports a left inset of 0. It is white for any
 * other inset, or when x_2.h yields null, since null == 0 is false. The view argument is not used.
 */
package app.dialogs2

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import com.sellerex.id.R

class NavigationBackButtonTinter(
  private val owner: NavigationBackFragment2,
  private val anchorView: View
) : (View) -> Unit {
  override fun invoke(view: View) {
    if (owner.isAdded) {
      val backButton = owner.findCachedView(R.id.navigation_back_button) as ImageButton? ?: return

      val isRtl = ViewCompat.getLayoutDirection(anchorView) == ViewCompat.LAYOUT_DIRECTION_RTL;
      if (isRtl) {
        ImageViewCompat.setImageTintList(
            backButton,
            ColorStateList.valueOf(ContextCompat.getColor(anchorView.context, R.color.black))
        )
      } else {
        val activity = androidx.recyclerview.widget.x_2.h(owner)
        val isSafeArea = activity?.getLeftInset() == 0

        if (isSafeArea) {
          ImageViewCompat.setImageTintList(
              backButton,
              ColorStateList.valueOf(ContextCompat.getColor(anchorView.context, R.color.black))
          )
        } else {
          ImageViewCompat.setImageTintList(
              backButton,
              ColorStateList.valueOf(ContextCompat.getColor(anchorView.context, R.color.white))
          )
        }
      }
    }
  }
}
