/*
 * Places the code scanner in the back stack, with ScanCodeCameraFragment as content,
 * ScanCodeNavigationFragment for navigation, HeadNoneFragment as head, and Y and bottom offsets of
 * zero. The entry is always inline and always modal, because both answers come from fields fixed
 * at true.
 */
package ui.scancode

import androidx.recyclerview.widget.x_2
import app.dialogs2.BackStack
import com.sellerex.id.ui.MainActivity
import app.dialogs2.ActivityUtils
import app.dialogs2.AnimatedFragment
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.HeadNoneFragment
import kotlinx.parcelize.Parcelize
import ui.scancode.ScanCodeNavigationFragment

class ScanCodeFragment {

    @Parcelize
    class BackStackEntry : BackStack.Entry() {

        override val fragmentClass = ScanCodeCameraFragment::class.java

        val backEnabled = true

        /**
         * Back is enabled only when ActivityUtils.isTablet is false and x_2.f also returns false
         * for the activity.
         */
        override fun isBackEnabled(mainActivity: MainActivity) = !ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources") && !x_2.f(mainActivity)

        val persistent = true

        override val isInline: Boolean get() {
            return persistent
        }

        /**
         * Returns the constant backEnabled rather than isBackEnabled, so the entry stays modal
         * even when back is disabled for the activity.
         */
        override fun isModal(): Boolean {
            return backEnabled
        }

        override fun getFragmentClassForActivity(mainActivity: MainActivity): Class<out AnimatedTransitionFragment> {
            return ScanCodeNavigationFragment::class.java
        }

        override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> {
            return HeadNoneFragment::class.java
        }

        override fun getYOffset(
            mainActivity: MainActivity,
            headHeight: Int,
            layoutTop: Int,
            currentFlowHeadHeight: Int
        ): Int {
            return 0
        }

        override fun getBottomOffset(
            mainActivity: MainActivity,
            headHeight: Int,
            layoutTop: Int,
            currentFlowHeadHeight: Int
        ): Int {
            return 0
        }
    }
}
