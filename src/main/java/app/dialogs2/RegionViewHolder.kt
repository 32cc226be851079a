/*
 * Holds one row of the region list. It inflates the item layout without attaching it, because
 * RecyclerView attaches rows itself, and caches the name, selection and flag views. Row clicks are
 * routed to an ActionClickListener built with the dialog and this holder.
 */
package app.dialogs2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R

class RegionViewHolder(s: RegionListDialog, inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(
    inflater.inflate(
    R.layout.fragment_region_list_dialog_item,
    parent,
    false
)
) {
    val nameView: TextView = itemView.findViewById(R.id.region_name_and_country_code)
    val selectedView: ImageView = itemView.findViewById(R.id.region_selected)
    val flagView: ImageView = itemView.findViewById(R.id.region_flag)

    init {
        itemView.apply {
            setOnClickListener(ActionClickListener(0, s, this@RegionViewHolder))

            // The default click sound is suppressed for each row.
            isSoundEffectsEnabled = false
        }
    }
}
