/*
 * Runs when a region's flag image is ready. It builds a flag drawable from the row's region code,
 * the loaded drawable and the dialog's resources, shows it in the holder's flag view, then styles
 * that view with a translucent colour and offsets scaled by screen density.
 */
package app.dialogs2

import android.content.Context
import android.graphics.drawable.Drawable
import app.assets.AssetLocation
import app.ui.createFlagDrawable
import androidx.appcompat.widget.c5_2
import com.sellerex.id.R
import androidx.core.content.ContextCompat
import app.contracts.TextDirections

class FlagDrawableCallback(
        val holder: RegionViewHolder,
        val item: RegionHolder,
        val fragment: RegionListDialog,
        val context: Context
) : (Drawable, AssetLocation) -> Unit {

    override fun invoke(originalDrawable: Drawable, assetLocation: AssetLocation) {
        holder.flagView.setImageDrawable(createFlagDrawable(item.region.code, originalDrawable, fragment.resources))

        // Apply background shadow
        val shadowColor = ContextCompat.getColor(context, R.color.blackTranslucent11)
        val density = TextDirections.density
        // With a density of 2, the side offsets are 6 and the second offset is 4.
        val sideOffset = 3 * density
        c5_2.a(holder.flagView, shadowColor, sideOffset, 2 * density, sideOffset, 0, 16)
    }
}
