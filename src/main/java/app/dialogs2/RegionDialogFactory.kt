/*
 * Creates a RegionListDialog with both region codes and its size stored in the arguments Bundle.
 * The values are kept there so they survive when the system recreates the fragment.
 */
package app.dialogs2

import android.os.Bundle

object RegionDialogFactory {

    fun newInstance(currentRegion: String?, width: Int, height: Int, selectedRegion: String): RegionListDialog =
            RegionListDialog().also {
                val arguments = Bundle()
                // currentRegion may be null, and the null is stored as is.
                arguments.putString("currentRegion", currentRegion)
                arguments.putString("selectedRegion", selectedRegion)
                arguments.putInt("width", width)
                arguments.putInt("height", height)
                it.arguments = arguments
            }
}
