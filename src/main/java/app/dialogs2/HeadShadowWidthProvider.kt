/*
 * Supplier that reads the head shadow width from the activity's resources on each call, as a whole
 * pixel size.
 */
package app.dialogs2

import com.sellerex.id.R
import com.sellerex.id.ui.MainActivity

class HeadShadowWidthProvider(
    val activity: MainActivity
) : () -> Int {

    override fun invoke(): Int = activity.resources.getDimensionPixelSize(R.dimen.head_shadow_width)
}
