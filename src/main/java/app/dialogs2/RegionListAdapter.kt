/*
 * Adapter for the region picker list. Region groups load once, lazily, and each position is
 * resolved by rebuilding filteredRegions from those groups and the current query, so item count,
 * view types, titles and binding all read the same derived list. filter changes the query and
 * redraws everything. Header rows show a group title, and region rows show a styled name, country
 * code, flag and selection mark.
 */
package app.dialogs2

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.IntToStringFunction

class RegionListAdapter(
    val host: RegionListDialog,
    regionName: String?,
    val selectedCode: String
) :
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(),
        IntToStringFunction {

    val regions = lazy(SmsRegionsLoader)
    private val regionGroups = lazy(RegionGroupProvider(regionName, this))

    var query = ""

    /**
     * Gives the section index text: a title for TitledRoute entries, the region's first character
     * for region rows, and nothing for the other two kinds.
     */
    override fun titleFor(position: Int) = when(val item = getItemAt(position)) {
        is InvalidFlowException -> null
        is RegionFragmentArgs -> null
        is TitledRoute -> item.title
        is RegionHolder -> item.region.firstCharacter()
    }

    override fun getItemCount(): Int = filteredRegions.count()

    // 0: header row, 1: region row
    override fun getItemViewType(position: Int): Int = when (
        val item = getItemAt(position)) {
        is InvalidFlowException -> 0
        is TitledRoute -> 0
        is RegionFragmentArgs -> 1
        is RegionHolder -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> RegionHeaderViewHolder(LayoutInflater.from(parent.context), parent)
            1 -> RegionViewHolder(host, LayoutInflater.from(parent.context), parent)
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> (holder as RegionHeaderViewHolder).title.text = (getItemAt(position) as TitledRoute).title
            1 -> {
                val region = getItemAt(position) as RegionHolder
                (holder as RegionViewHolder).apply {
                    // When the host fragment has no context, the text and flag are skipped but the
                    // selection mark is still set.
                    val context = host.context
                    if (context != null) {
                        val builder = SpannableStringBuilder()
                        com.android.billingclient.api.o0_2.b(
                                builder,
                                region.region.name,
                                ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        builder.append("   ")
                        // Wrapped in Unicode left-to-right embedding marks so that "(+44)" keeps
                        // its order inside right-to-left text.
                        com.android.billingclient.api.o0_2.b(
                                builder,
                                "\u202A(+${region.region.countryCode})\u202C",
                                ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray60)),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        nameView.text = builder

                        SupercellId.sharedServices.assets.loadImage("regionFlags.png", FlagDrawableCallback(this, region, host, context))
                    }

                    // INVISIBLE rather than GONE keeps the row layout the same whether or not the
                    // row is selected.
                    selectedView.visibility = if (region.region.code == selectedCode) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }

    /**
     * Built anew on every read, so each getItemAt call recreates the whole list.
     */
    val filteredRegions: ArrayList<Route>
    get() {
        val all = query.isEmpty()
        return ArrayList<Route>().apply {
            regionGroups.value.forEach {
                when (all) {
                    // With an empty query each group's own first element comes first and the
                    // group's items follow it.
                    true -> listOf(it.first) + it.second
                    // A non-empty query drops every group's first element, and drops whole groups
                    // headed by InvalidFlowException. Remaining items are matched
                    // case-insensitively as prefixes of name, code or "+countryCode", so "+4"
                    // matches country code 44 and "ger" matches a name starting with "Ger".
                    false -> if (it.first is InvalidFlowException) emptyList() else it.second.filter { item ->
                        val region = (item as RegionHolder).region
                        region.name.startsWith(query, true) || region.code.startsWith(query, true) || "+${region.countryCode}".startsWith(query, true)
                    }
                }.let { addAll(it) }
            }
        }
    }

    fun getItemAt(position: Int) = filteredRegions[position]

    /**
     * Shows only the regions matching [query]; an empty query shows all.
     */
    fun filter(query: String) {
        this.query = query
        // A whole-list refresh, since filtering can change every position.
        notifyDataSetChanged()
    }
}
