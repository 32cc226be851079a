/*
 * Extends ViewPager so callers work with logical page indexes while the base pager lays pages out
 * mirrored under a right-to-left layout direction. The adapter and page-change listeners are
 * wrapped in RTL-aware objects, and current-item reads and writes are translated with count -
 * index - 1. The direction is kept in rtlMode, which onRtlPropertiesChanged updates and saved
 * state carries. A snap with zero velocity gets a velocity derived from transitionDuration.
 */
package androidx.viewpager.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import app.rtl.RtlPageChangeListener
import app.rtl.RtlPagerAdapter
import app.rtl.RtlSavedStateCreator
import com.sellerex.id.R
import com.sellerex.id.util.KParcelable
import kotlin.math.roundToInt

open class RtlViewPager(
    context: Context,
    attrs: AttributeSet?
) : ViewPager(context, attrs) {

    /**
     * Starts at NO_DIRECTION, which has the same value as LTR_MODE, so the pager acts as
     * left-to-right until a right-to-left direction is reported.
     */
    private var rtlMode: Int = NO_DIRECTION
    /**
     * Used as the divisor in smoothScrollTo, so larger values give a lower computed velocity. It
     * is read from the transitionDuration attribute, with 400 as the default.
     */
    var transitionDuration: Int = 400

    /**
     * Keyed by the caller's listener so removal can find the wrapper that was registered. Adding
     * the same listener again replaces its entry with the newer wrapper.
     */
    private val listenerWrappers = HashMap<OnPageChangeListener, RtlPageChangeListener>()

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.RtlViewPager, 0, 0).apply {
            try {
                transitionDuration = getInteger(R.styleable.RtlViewPager_transitionDuration, DEFAULT_TRANSITION_DURATION)
            } finally {
                recycle()
            }
        }
    }

    final override fun smoothScrollTo(x: Int, velocity: Int) {
        var newVelocity = velocity

        // Only a velocity of exactly 0 is replaced. Example: width 1080 with no padding gives 540.
        // Times (1 + sin 0.2356..., about 1.2334) that is about 666.06, and 4000 × 666.06 / 400
        // rounds to 6661.
        if (Math.abs(newVelocity) <= 0) {
            val distanceTravelled = ((measuredWidth - paddingLeft - paddingRight) / 2)
            val coeff = Math.sin(0.2356194704771042).toFloat()

            val distanceInfluenceForSnapDuration = distanceTravelled * coeff + distanceTravelled

            newVelocity = (4000 * distanceInfluenceForSnapDuration / transitionDuration).roundToInt()
        }

        super.smoothScrollTo(x, newVelocity)
    }

    fun isRtl(): Boolean {
        return (rtlMode == RTL_MODE)
    }

    /**
     * override onPageChangeListener functions below to match RTL pages
     */

    final override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        val wrapped = RtlPageChangeListener(this, listener)
        listenerWrappers[listener] = wrapped
        super.addOnPageChangeListener(wrapped)
    }

    final override fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        listenerWrappers.remove(listener)?.let {
            super.removeOnPageChangeListener(it)
        }
    }

    override fun setOnPageChangeListener(listener: OnPageChangeListener) {
        // This wrapper is not recorded in listenerWrappers, so removeOnPageChangeListener cannot
        // take it off.
        super.setOnPageChangeListener(RtlPageChangeListener(this, listener))
    }

    /**
     * override setAdapter / getAdapter functions below for RTL support
     */

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter?.let { RtlPagerAdapter(this, it) })
        // start on the first page, mapped for the current direction
        setCurrentItem(0)
    }

    /**
     * Returns the caller's own adapter from inside the wrapper, or null if the base pager holds no
     * wrapper.
     */
    override fun getAdapter(): PagerAdapter? {
        val adapter = super.getAdapter()
        return if (adapter is RtlPagerAdapter) {
            adapter.delegate
        } else {
            null
        }
    }

    /**
     * The adapter the base pager holds: the mirroring wrapper, not the caller's adapter.
     */
    internal val wrappedAdapter: PagerAdapter?
        get() = super.getAdapter()

    /**
     * override currentItem property below for RTL support
     */

    override fun setCurrentItem(item: Int) {
        val adapter = super.getAdapter()
        // Mirrors the logical index when right-to-left: with 5 pages, item 1 becomes position 3.
        // Without an adapter the index passes through unchanged.
        val node = if ((adapter != null) && isRtl()) {
            adapter.count - item - 1
        } else {
            item
        }
        super.setCurrentItem(node)
    }

    override fun getCurrentItem(): Int {
        val item = super.getCurrentItem()
        val adapter = super.getAdapter()
        // Uses the same mirror as the setter. The formula is its own inverse, so setting and then
        // reading gives back the logical index.
        return if ((adapter != null) && isRtl()) {
            adapter.count - item - 1
        } else {
            item
        }
    }

    /**
     * override setCurrentItem(item, smoothScroll) function below for RTL support
     */

    final override fun setCurrentItem(page: Int, smoothScroll: Boolean) {
        val adapter = super.getAdapter()
        val node = if ((adapter != null) && isRtl()) {
            adapter.count - page - 1
        } else {
            page
        }
        super.setCurrentItem(node, smoothScroll)
    }

    final override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        val newRtlMode = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            RTL_MODE
        } else {
            LTR_MODE
        }
        // The page is read in the old mode before rtlMode flips, then set again in the new mode,
        // so the same logical page stays selected. Example with 5 pages: position 1 under
        // left-to-right is logical 1, which becomes position 3 after the switch.
        // notifyDataSetChanged runs after the flip and before the page is set again.
        if (newRtlMode != rtlMode) {
            val adapter = super.getAdapter()
            val item = if (adapter != null) currentItem else 0
            rtlMode = newRtlMode
            if (adapter != null) {
                adapter.notifyDataSetChanged()
                currentItem = item
            }
        }
    }

    /**
     * save rtl mode together with the pager state
     */

    final public override fun onSaveInstanceState(): Parcelable {
        // Stores rtlMode next to the base pager's state, so the direction is restored together
        // with the page position.
        return SavedState(super.onSaveInstanceState() as ViewPager.SavedState?, rtlMode)
    }

    final override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            rtlMode = state.rtlMode
            super.onRestoreInstanceState(state.superState)
        } else {
            // A state this class did not produce goes straight to the base pager and leaves
            // rtlMode unchanged.
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * override onMeasure function below to record height
     * by overriding the MODE_UNSPECIFIED height with the largest child height
     */

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var recordedHeightMeasureSpec = heightMeasureSpec
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // Each child is measured with the pager's width spec and no height limit, so children
            // of 300 and 450 px give an exact 450. With no children the height becomes exactly 0,
            // and padding is not added.
            var height = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                child.measure(widthMeasureSpec, childHeightSpec)
                val childHeight = child.measuredHeight
                if (childHeight > height) height = childHeight
            }
            val modifiedHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            recordedHeightMeasureSpec = modifiedHeightSpec
        }
        super.onMeasure(widthMeasureSpec, recordedHeightMeasureSpec)
    }

    class SavedState : KParcelable {

        val superState: Parcelable?
        val rtlMode: Int

        constructor(superState: ViewPager.SavedState?, rtlMode: Int) {
            this.superState = superState
            this.rtlMode = rtlMode
        }

        /**
         * Reads the fields in the order writeToParcel writes them: the super state first, then
         * rtlMode. When no loader is given it falls back to this class's loader.
         */
        constructor(parcel: Parcel, loader: ClassLoader?) {
            superState = parcel.readParcelable<Parcelable>(loader ?: SavedState::class.java.classLoader)
            rtlMode = parcel.readInt()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(superState, flags)
            dest.writeInt(rtlMode)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = RtlSavedStateCreator()
        }
    }

    companion object {

        const val NO_DIRECTION = 0
        private const val LTR_MODE = 0
        private const val RTL_MODE = 1
        private const val DEFAULT_TRANSITION_DURATION = 400
    }
}
