package faq

import android.view.View
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.ExpandableFrameLayout

/**
 * Click on an FAQ item's title row: expands or collapses the item's description. The title is
 * the tracked label.
 */
internal class TitleRowClickListener(
    private val itemView: View,
    private val title: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        SupercellId.sharedServices.analytics.trackEvent("FAQ", "click", title)
        itemView.findViewById<ExpandableFrameLayout>(R.id.descriptionContainer).toggle()
    }
}
