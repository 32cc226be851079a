/*
 * Handles a loaded flag image by drawing the flag for the owner's regionCode as read when the
 * callback fires, not when loading was requested. It then passes the flag view to c5_2.a with a
 * translucent colour and density-scaled offsets. Each step is skipped when the flag view is
 * missing, and the second step is also skipped when the fragment has no context.
 */
package lanrorex

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.c5_2
import app.assets.AssetLocation
import app.contracts.TextDirections
import app.ui.createFlagDrawable
import com.sellerex.id.R
import androidx.core.content.ContextCompat

internal class RegionFlagCallback(
    private val owner: EnterPhoneNumberFragment
) : (Drawable, AssetLocation) -> Unit {
    override fun invoke(first: Drawable, second: AssetLocation) {
        val regionFlag = owner.findViewByIdCached(R.id.region_flag) as? ImageView
        if (regionFlag != null) {
            val regionCode = owner.regionCode
            val resources = owner.resources
            regionFlag.setImageDrawable(
                createFlagDrawable(regionCode, first, resources)
            )
        }
        val context = owner.context
        if (context != null) {
            val regionFlag = owner.findViewByIdCached(R.id.region_flag) as? ImageView
            if (regionFlag != null) {
                val color = ContextCompat.getColor(context, R.color.blackTranslucent11)
                val density = TextDirections.density
                // For example, a density of 2 gives offsets of 6 and a middle value of 4.
                val offset = 3 * density
                c5_2.a(regionFlag, color, offset, 2 * density, offset, 0, 16)
            }
        }
    }
}
