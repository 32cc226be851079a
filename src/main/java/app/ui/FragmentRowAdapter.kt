/*
 * Row adapter bound to a fragment that changes its rows by diffing. submitData pairs the current
 * items with the new list in a DiffComputation and binds that to a UiSubscriber. The subscriber
 * later hands the result to updateData.
 */
package app.ui

import androidx.fragment.app.Fragment
import app.publicprofile.ErrorHandler
import com.sellerex.id.util.RowDiffUtilResult

internal open class FragmentRowAdapter<F : Fragment>(
        @JvmField
        val fragment: F, initialItems: List<Comparable>
) : ItemAdapter(initialItems) {

    /** The getter Java callers use; Kotlin reads the field. */
    fun getFragment(): F = fragment

    private val differ = UiSubscriber<RowDiffUtilResult>(::updateData, ErrorHandler(this, 3))

    private fun updateData(result: RowDiffUtilResult) {
        // Results computed for an outdated list are ignored
        if (items == result.oldRows) {
            // Items are replaced before dispatching, so the change notifications read the new list
            // and its count.
            items = result.newRows ?: emptyList()
            result.diffResult.dispatchUpdatesTo(this)
        }
    }

    fun submitData(items: List<Comparable>?) {
        val diffResultCallable = androidx.core.widget.t0_2.A(DiffComputation(this.items, items))
        differ.bind(diffResultCallable)
    }
}
