/*
 * Sends every change or invalidation of the delegate adapter to the wrapper's own notification; a
 * null adapter makes both a no-op.
 */
package app.rtl

import android.database.DataSetObserver

internal class AdapterChangeObserver(private val adapter: RtlPagerAdapter?) : DataSetObserver() {

    override fun onChanged() {
        adapter?.notifyDataSetChangedFromSuper()
    }

    override fun onInvalidated() {
        onChanged()
    }

}
