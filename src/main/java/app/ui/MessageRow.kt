/*
 * Message list row ranked by its layout resource. It is adjacent only to a MessageRow with the
 * same messageKey, and within any MessageRow.
 */
package app.ui

import com.sellerex.id.R

data class MessageRow(
    val messageKey: String
) : Comparable {

    override val rank: Int = R.layout.list_item_message

    override fun isAdjacentTo(other: Comparable): Boolean {
        return other is MessageRow && other.messageKey == messageKey
    }

    override fun isWithin(other: Comparable): Boolean {
        return other is MessageRow
    }

}
