package app.dialogs2

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.contracts.TextDirections
import app.dialogs2.AnimatedFragment
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.NavigationCloseFragment
import com.sellerex.id.ui.MainActivity
import kotlin.math.roundToInt

sealed class BackStack {

    /**
     * Implementations must be Parcelable. Each supplies the head fragment class, the inline flag
     * and the vertical offset. The default key is the head fragment class name alone, so entries
     * sharing a head fragment share a key unless the key is overridden.
     */
    abstract class Entry : Parcelable {

        /**
         * Class of the fragment shown for this entry
         */
        abstract val fragmentClass: Class<out AnimatedFragment>

        /**
         * Class of the fragment shown for this entry in the given activity
         */
        abstract fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment>

        /**
         * Class of the fragment that contains the screen in the given activity
         */
        open fun getFragmentClassForActivity(mainActivity: MainActivity): Class<out AnimatedTransitionFragment> =
            NavigationCloseFragment::class.java

        /**
         * Instantiates the fragment of getFragmentClass()
         */
        open fun getFragment(mainActivity: MainActivity) =
            Fragment.instantiate(mainActivity, fragmentClass.name) as AnimatedFragment

        /**
         * Instantiates the fragment of getFragmentClassFor()
         */
        open fun getFragmentForActivity(mainActivity: MainActivity) =
            Fragment.instantiate(mainActivity, getFragmentClassFor(mainActivity).name) as AnimatedFragment

        /**
         * Instantiates the fragment of getFragmentClassForActivity()
         */
        fun getActivityFragment(mainActivity: MainActivity) =
            Fragment.instantiate(mainActivity, getFragmentClassForActivity(mainActivity).name) as AnimatedTransitionFragment

        /**
         * Key of the entry
         */
        open fun getKey(mainActivity: MainActivity) = getFragmentClassFor(mainActivity).name

        /**
         * Title of dialog
         */
        open fun getTitle(mainActivity: MainActivity): String? = null

        open fun isTransparent(): Boolean = false

        /**
         * Name of the class of getFragmentClass()
         */
        open fun getClassName() = fragmentClass.name

        open val isInline: Boolean get() = false

        /**
         * Whether this entry is kept on the back stack
         */
        open val keepsBackStack: Boolean get() = false

        /**
         * Whether this entry may be shown while the remote configuration is in maintenance mode
         */
        open fun isAllowedInMaintenance(): Boolean = false

        open fun isModal(): Boolean = false

        open fun isOverlay(): Boolean = false

        open fun isDialog(mainActivity: MainActivity) = false

        open fun isBackEnabled(mainActivity: MainActivity) = true

        /**
         * Returns the horizontal offset from the parent's left edge: 45% of the free width, kept
         * at least 180dp and at most 300dp short of the free width. Below 480dp of free width the
         * bounds cross. Under 400dp the result is 180dp, and between 400dp and 480dp it drops
         * under 180dp.
         */
        open fun getXOffset(mainActivity: MainActivity, width: Int, parentWidth: Int, horizontalMargin: Int): Int {
            val leftMarginFactor = 0.45f
            val availableWidth = (width - parentWidth - horizontalMargin).toFloat()
            val density = TextDirections.density
            val minimalMargin = 180 * density
            val dialogMinimalMargin = 300 * density

            val maxLeftMargin = availableWidth - dialogMinimalMargin
            var leftMargin = leftMarginFactor * availableWidth

            // Clamp to [minimalMargin, maxLeftMargin], the lower bound checked first
            if (leftMargin < minimalMargin) {
                leftMargin = minimalMargin
            } else if (leftMargin > maxLeftMargin) {
                leftMargin = maxLeftMargin
            }

            // Example at density 2 with width 2000, parentWidth 100 and margin 0: the free width
            // is 1900 and 45% of it is 855, which lies inside [360, 1300], so 955 is returned.
            return leftMargin.roundToInt() + parentWidth
        }

        abstract fun getYOffset(mainActivity: MainActivity, height: Int, parentHeight: Int, verticalMargin: Int): Int

        open fun getTopOffset(mainActivity: MainActivity, width: Int, parentWidth: Int, horizontalMargin: Int) = 0

        open fun getBottomOffset(mainActivity: MainActivity, width: Int, parentWidth: Int, horizontalMargin: Int) = 0

    }
}
