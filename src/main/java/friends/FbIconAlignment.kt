/*
 * Acts as a one-argument callback whose job is fixed by the kind given at construction. Kind 0
 * treats the target as a list item holder and keeps its Facebook exclamation mark
 * circle-constrained at half the icon's width. Any other kind refreshes a ProfileStore target.
 * Both branches ignore the argument.
 */
package friends

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.friends3.ProfileStore
import app.ui.ItemViewHolder
import com.sellerex.id.R

internal class FbIconAlignment(private val target: Any, private val kind: Int) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        return when (kind) {
            0 -> {
                // Keeps the exclamation mark offset at half of the icon's width
                val holder = target as ItemViewHolder
                val exclamation = holder.containerView.findViewById<ImageView>(R.id.fbExclamationMark)
                val icon = holder.containerView.findViewById<ImageView>(R.id.fbIcon)
                // The icon's measured width decides the radius, so a 48 px wide icon gives a
                // radius of 24; before the first layout the width is 0, and so is the radius.
                val offset = icon.width / 2
                val lp = exclamation.layoutParams
                val c = lp as? ConstraintLayout.LayoutParams
                // The params are rewritten and a layout requested only when the radius differs, so
                // a call that finds the radius already right starts no further layout pass.
                if (c == null || offset != c.circleRadius) {
                    c?.circleRadius = offset
                    exclamation.layoutParams = c
                    exclamation.parent.requestLayout()
                }
                // Kind 0 returns Unit, while the other branch returns whatever refresh() gives.
                Unit
            }

            else -> {
                (target as ProfileStore).refresh()
            }
        }
    }
}
