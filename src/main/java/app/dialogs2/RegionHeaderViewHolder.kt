/*
 * Row holder for section headers in the region list; it inflates the header layout without
 * attaching it and exposes its title text view.
 */
package app.dialogs2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R

class RegionHeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_region_list_dialog_header, parent, false)) {

    val title: TextView = itemView.findViewById(R.id.region_header_title)
}
