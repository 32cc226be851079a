/*
 * Callback whose tag picks one of two actions. Tag 0 sets the payload drawable as the start icon
 * of a RegionListDialog's search field. Any other tag fades in the payload view of a
 * TutorialNavigationFragment. The invoke argument is not read.
 */
package app.dialogs2

import android.view.View
import android.widget.EditText
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import app.actions.VectorIconDrawable
import app.motion.Easings
import com.sellerex.id.R
import tutorial.TutorialNavigationFragment

class SearchFieldOrFadeAction(val tag: Int,
                              val fragment: Fragment,
                              val payload: Any?) : (Any?) -> Unit {

    override fun invoke(view: Any?) {
        when (tag) {
            0 -> {
                // These casts throw ClassCastException when the fragment or payload has a
                // different type, so the tag must match both.
                fragment as RegionListDialog
                val view =  fragment.findCachedView(R.id.searchField) as EditText
                payload as VectorIconDrawable
                // This uses the relative start slot, so the icon is on the left in left-to-right
                // layouts and on the right in right-to-left ones. The other three slots are
                // cleared.
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, payload, null, null, null)
            }
            else -> {
                fragment as TutorialNavigationFragment
                val animatedView = payload as View
                // The fade runs only while the fragment is added: alpha goes to 1 after a 300 ms
                // delay, over 300 ms.
                if (fragment.isAdded) {
                    animatedView.animate().alpha(1.0f)
                            .setStartDelay(300L)
                            .setDuration(300L)
                            .setInterpolator(Easings.linearInterpolator)
                            .start()
                }
            }
        }
    }
}
