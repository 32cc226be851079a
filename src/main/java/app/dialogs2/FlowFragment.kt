package app.dialogs2

import app.contracts.TextDirections
import app.dialogs2.AnimatedFragment
import app.dialogs2.FlowHeadFragment
import kotlin.math.roundToInt

sealed class FlowFragment {
    /**
     * Entry whose screen is shown with the flow head fragment
     */
    abstract class BackStackEntry : BackStack.Entry() {
        override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> = FlowHeadFragment::class.java

        /**
         * Every flow entry shares the flow head fragment, so the base key alone would collide.
         * Prefixing the content class name keeps the keys distinct. The head class is appended
         * through its toString form.
         */
        final override fun getKey(mainActivity: MainActivity) = getClassName() + '$' + getFragmentClassFor(mainActivity)

        final override fun getXOffset(mainActivity: MainActivity, width: Int, parentWidth: Int, horizontalMargin: Int): Int {
            val density = TextDirections.density
            // This is the free width minus 380dp, clamped to 100–180dp. At density 1 with 500 free
            // pixels it gives 120.
            var leftMargin = width - parentWidth - horizontalMargin - 380 * density
            val minimalMargin = 100 * density
            val maximalMargin = 180 * density
            if (leftMargin < minimalMargin) {
                leftMargin = minimalMargin
            } else if (leftMargin > maximalMargin) {
                leftMargin = maximalMargin
            }

            return leftMargin.roundToInt() + parentWidth
        }

        final override fun getYOffset(mainActivity: MainActivity, height: Int, parentHeight: Int, verticalMargin: Int): Int {
            val density = TextDirections.density
            val availableHeight = (height - parentHeight - verticalMargin).toFloat()
            // This is the height left after 410dp, kept at least 70dp and at most 20% of the free
            // height. At density 1 with 1000 free pixels it gives 590, capped to 200. The result
            // is never under 70dp: 20% falls below 70dp only under 350dp, where this margin is
            // already below 70dp.
            val bottomMargin = availableHeight - 410f * density
            val minimalMargin = 70 * density
            val maxTopMargin = availableHeight * 0.2f

            val topMargin: Float = if (bottomMargin < minimalMargin) {
                minimalMargin
            } else if (bottomMargin > maxTopMargin) {
                maxTopMargin
            } else {
                bottomMargin
            }

            return topMargin.roundToInt() + parentHeight
        }
    }
}
