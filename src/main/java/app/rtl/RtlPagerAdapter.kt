/*
 * ViewPager uses this adapter in place of the caller's and every call is forwarded to the
 * delegate. Calls that carry a position are mirrored while the pager is RTL. Count, view matching,
 * saved state, update brackets and observer registration pass straight through. Data changes on
 * the delegate come back through an AdapterChangeObserver, which is registered at construction and
 * triggers the wrapper's own notification.
 */
package app.rtl

import android.database.DataSetObserver
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.RtlViewPager

/**
 * Wraps a pager adapter. While pager.isRtl() is true, each position i maps to count - i - 1. With
 * count 5, position 0 maps to 4 and 4 maps to 0.
 */
internal class RtlPagerAdapter (
    private val pager: RtlViewPager,
    adapter: PagerAdapter
): PagerAdapter()
{
    /**
     * Receives every forwarded call; it is internal, so other code in this module can read it.
     */
    internal val delegate: PagerAdapter = adapter

    init {
        // This registration is the route by which changes announced only by the delegate reach
        // whoever observes this wrapper.
        delegate.registerDataSetObserver(AdapterChangeObserver(this))
    }

    override fun destroyItem(container: View, position: Int, obj: Any) {
        // isRtl is read on every call, so the mapping follows the pager's current direction. The
        // View and ViewGroup overloads of each positional method map in the same way.
        delegate.destroyItem(container, if (pager.isRtl()) count - position - 1 else position, obj)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        delegate.destroyItem(container, if (pager.isRtl()) count - position - 1 else position, obj)
    }

    override fun startUpdate(container: View) {
        delegate.startUpdate(container)
    }

    override fun startUpdate(container: ViewGroup) {
        delegate.startUpdate(container)
    }

    override fun getCount(): Int {
        return delegate.count
    }

    override fun getItemPosition(obj: Any): Int {
        val position = delegate.getItemPosition(obj)

        if (pager.isRtl()) {
            // The markers -1 and -2 are not indexes; when mirrored both are reported as -2.
            if (position == -2 || position == -1) {
                return -2
            }

            // A real index is mirrored like the other positions: with count 5, delegate position 1
            // is reported as 3.
            return count - position - 1
        }

        return position
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return delegate.getPageTitle(if (pager.isRtl()) count - position - 1 else position)
    }

    override fun getPageWidth(position: Int): Float {
        return delegate.getPageWidth(if (pager.isRtl()) count - position - 1 else position)
    }

    override fun instantiateItem(container: View, position: Int): Any {
        return delegate.instantiateItem(container, if (pager.isRtl()) count - position - 1 else position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return delegate.instantiateItem(container, if (pager.isRtl()) count - position - 1 else position)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return delegate.isViewFromObject(view, obj)
    }

    override fun notifyDataSetChanged() {
        // Forwards instead of calling super: AdapterChangeObserver on the delegate then calls
        // notifyDataSetChangedFromSuper, so the wrapper is notified through that one path.
        delegate.notifyDataSetChanged()
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        // Observers registered on the wrapper are stored on the delegate, so they hear the
        // delegate's notifications directly.
        delegate.registerDataSetObserver(observer)
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        delegate.restoreState(state, loader)
    }

    override fun saveState(): Parcelable? {
        return delegate.saveState()
    }

    override fun setPrimaryItem(container: View, position: Int, obj: Any) {
        delegate.setPrimaryItem(container, if (pager.isRtl()) count - position - 1 else position, obj)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        delegate.setPrimaryItem(container, if (pager.isRtl()) count - position - 1 else position, obj)
    }

    override fun finishUpdate(container: View) {
        delegate.finishUpdate(container)
    }

    override fun finishUpdate(container: ViewGroup) {
        delegate.finishUpdate(container)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        delegate.unregisterDataSetObserver(observer)
    }

    fun notifyDataSetChangedFromSuper() {
        // Calls PagerAdapter's own notification; calling the override would send the change back
        // to the delegate, which would call this again through AdapterChangeObserver with no end.
        super.notifyDataSetChanged()
    }

}
