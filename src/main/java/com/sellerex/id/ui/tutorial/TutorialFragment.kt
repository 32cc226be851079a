/*
 * Places the tutorial in the back stack, with TutorialMainFragment as content, HeadNoneFragment as
 * head, and Y and bottom offsets of zero. The isFirstPage flag drives the rest: it decides whether
 * the entry is inline, whether back is allowed on tablets, and which navigation fragment is shown.
 */
package com.sellerex.id.ui.tutorial

import app.dialogs2.BackStack
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import app.dialogs2.ActivityUtils
import app.dialogs2.AnimatedFragment
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.HeadNoneFragment
import app.dialogs2.NavigationBackFragment2
import app.dialogs2.NavigationNoneFragment
import kotlinx.parcelize.Parcelize
import tutorial.TutorialMainFragment
import tutorial.TutorialNavigationButtonsFragment
import tutorial.TutorialNavigationFragment

class TutorialFragment {
    @Parcelize
    data class BackStackEntry(val isFirstPage: Boolean) : BackStack.Entry(), KParcelable {

        override val fragmentClass: Class<out AnimatedFragment> = TutorialMainFragment::class.java

        override fun isBackEnabled(activity: MainActivity): Boolean {
            // Back is disabled only on a tablet past the first page; on phones it is always
            // enabled.
            return !ActivityUtils.isTablet(activity, "mainActivity", "mainActivity.resources") || isFirstPage
        }

        override val isInline: Boolean get() {
            return !isFirstPage
        }

        /**
         * For a tablet, the first page gets NavigationNoneFragment and later pages
         * NavigationBackFragment2; for a phone, the first page gets TutorialNavigationFragment and
         * later pages TutorialNavigationButtonsFragment.
         */
        override fun getFragmentClassForActivity(activity: MainActivity): Class<out AnimatedTransitionFragment> {
            return if (ActivityUtils.isTablet(activity, "mainActivity", "mainActivity.resources")) {
                if (isFirstPage) NavigationNoneFragment::class.java else NavigationBackFragment2::class.java
            } else {
                if (isFirstPage) TutorialNavigationFragment::class.java else TutorialNavigationButtonsFragment::class.java
            }
        }

        override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> {
            return HeadNoneFragment::class.java
        }

        /**
         * Placement ignores head height and layout top.
         */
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
