/*
 * Describes how the account settings screen sits in the back stack, with
 * AccountSettingsTabsFragment as its content. The navigation class, head class, Y offset and back
 * handling are chosen per activity. On a tablet, as ActivityUtils.isTablet reports it, back is
 * disabled and the classes are NavigationCloseFragment2 and HeadLoggedInFragment. Otherwise back
 * is enabled, BaseNavigationFragment is used, and x_2.r selects the head class.
 */
package com.sellerex.id.ui.settings

import app.settings.AccountSettingsTabsFragment
import androidx.recyclerview.widget.x_2
import app.dialogs2.BackStack
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import app.contracts.TextDirections
import app.dialogs2.ActivityUtils
import app.dialogs2.AnimatedFragment
import app.dialogs2.BaseNavigationFragment
import app.dialogs2.HeadLoggedInFragment
import app.dialogs2.HeadLoggedInFragment2
import app.dialogs2.LoggedInHeadFragment
import app.dialogs2.NavigationCloseFragment2
import kotlinx.parcelize.Parcelize
import app.profile.VideoMath

/**
 * The outer class has no members of its own and only groups BackStackEntry.
 */
class SettingsFragment {

    @Parcelize
    class BackStackEntry : BackStack.Entry(), KParcelable {
        override val fragmentClass: Class<out AnimatedFragment> = AccountSettingsTabsFragment::class.java

        override fun getFragmentClassForActivity(mainActivity: MainActivity)
            = if (ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) NavigationCloseFragment2::class.java else BaseNavigationFragment::class.java

        override fun getTopOffset(
            mainActivity: MainActivity,
            headHeight: Int,
            layoutTop: Int,
            currentFlowHeadHeight: Int
        ): Int {
            // Top and bottom offsets are passed straight to TextDirections with the same three
            // values.
            return TextDirections.thresholdOffset(headHeight, layoutTop, currentFlowHeadHeight)
        }

        override fun getYOffset(
            mainActivity: MainActivity,
            headHeight: Int,
            layoutTop: Int,
            currentFlowHeadHeight: Int
        ): Int {
            // Adds 64 or 150 density-scaled pixels to layoutTop, depending on x_2.r; for example,
            // at density 2.0 with layoutTop 100 the result is 228 or 400.
            return layoutTop + if (x_2.r(mainActivity.resources)) {
                VideoMath.roundToInt(64 * TextDirections.density)
            } else {
                VideoMath.roundToInt(150 * TextDirections.density)
            }
        }

        override fun getBottomOffset(
            mainActivity: MainActivity,
            headHeight: Int,
            layoutTop: Int,
            currentFlowHeadHeight: Int
        ): Int {
            return TextDirections.bottomOffset(headHeight, layoutTop, currentFlowHeadHeight)
        }

        override fun isBackEnabled(mainActivity: MainActivity) = !ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")

        /**
         * A getter, so it reads firstPage at call time even though that field is declared further
         * down; the entry is therefore always inline.
         */
        override val isInline get() = firstPage

        override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> {
            return if (ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) {
                HeadLoggedInFragment::class.java
            } else {
                if (x_2.r(mainActivity.resources)) {
                    LoggedInHeadFragment::class.java
                } else {
                    HeadLoggedInFragment2::class.java
                }
            }
        }

        private val firstPage = true

    }
}
