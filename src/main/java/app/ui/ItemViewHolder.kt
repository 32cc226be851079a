/*
 * Holds one recycled row view, fills its text according to the row's kind, and passes notifier
 * updates to an optional listener. bind first records the row, then looks up views by id for
 * section headers, messages, dividers and error rows. Rows of any other kind are only recorded.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.c5_2
import androidx.recyclerview.widget.RecyclerView
import app.assets.setTextByKey
import app.assets.setTextWithReplacementMap
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton
import java.util.Observable
import java.util.Observer

internal class ItemViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView), Observer {

    var boundItem: Comparable? = null
    var updateListener: ((Observable?, Any?) -> Unit)? = null

    fun bind(item: Comparable)
    {
        boundItem = item

        when (item)
        {
            is SectionHeaderRow ->
            {
                // The !! assumes the layout inflated for this row has this id; if the view is
                // missing, it throws.
                containerView.findViewById<TextView>(R.id.title)!!.setTextByKey(item.titleKey, null)
            }

            is MessageRow ->
            {
                containerView.findViewById<TextView>(R.id.message_text)!!
                    .setTextByKey(item.messageKey, null)
            }

            is DividerRow ->
            {
                c5_2.a(containerView.findViewById<View>(R.id.listDivider)!!, 0, 0.0f, 0.0f, 0.0f, 2, 15)
            }

            is ErrorRow ->
            {
                containerView.findViewById<TextView>(R.id.errorTitleTextView)!!
                    .setTextByKey(item.error.titleKey, null)

                // The optional replacement pair becomes a map with at most one entry; a null pair
                // gives an empty map.
                containerView.findViewById<TextView>(R.id.errorTextTextView)!!
                    .setTextWithReplacementMap(
                        item.error.textKey,
                        listOfNotNull(item.error.textReplacement).toMap())

                containerView.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton)!!
                    .setTextByKey("account_friend_api_error_server_btn_retry", null)
            }

        }
    }

    /**
     * Called by the adapter's notifier; does nothing while no listener is set.
     */
    override fun update(observable: Observable?, data: Any?)
    {
        updateListener?.invoke(observable, data)
    }

}
