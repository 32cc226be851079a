/*
 * Declares the back stack entry for the invite friends screen. The entry names the screen's
 * fragment class and picks its head and navigation fragment classes from ActivityUtils.isTablet
 * and the x_2.r resource check. It also works out its placement offsets from the width and insets
 * it is given. The entry has no fields, so parceling writes nothing and
 * InviteFriendsBackStackEntryCreator builds a fresh entry in its place.
 */
package com.sellerex.id.ui.invitefriends

import android.os.Parcel
import androidx.recyclerview.widget.x_2
import app.contracts.TextDirections
import app.invitefriends.InviteFriendsBackStackEntryCreator
import app.profile.VideoMath
import app.dialogs2.BackStack
import com.sellerex.id.ui.MainActivity
import app.dialogs2.ActivityUtils
import app.dialogs2.AnimatedFragment
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.BaseNavigationFragment
import app.dialogs2.HeadLoggedInFragment
import app.dialogs2.HeadLoggedInFragment2
import app.dialogs2.LoggedInHeadFragment
import app.dialogs2.NavigationBackFragment2

class InviteFriendsFragment {

    class BackStackEntry : BackStack.Entry() {
        override val fragmentClass: Class<out AnimatedFragment> = app.invitefriends.InviteFriendsFragment::class.java
        override val keepsBackStack: Boolean = true

        override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> {
            // Three-way choice: HeadLoggedInFragment when isTablet holds; otherwise x_2.r picks
            // between LoggedInHeadFragment and HeadLoggedInFragment2.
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

        override fun getFragmentClassForActivity(mainActivity: MainActivity): Class<out AnimatedTransitionFragment> {
            // Tablet layouts get NavigationBackFragment2; all others get BaseNavigationFragment.
            return if (ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) {
                NavigationBackFragment2::class.java
            } else {
                BaseNavigationFragment::class.java
            }
        }

        override fun getXOffset(mainActivity: MainActivity, width: Int, contentInsetLeft: Int, contentInsetRight: Int): Int {
            return TextDirections.clampedOffset(width, contentInsetLeft, contentInsetRight)
        }

        override fun getYOffset(mainActivity: MainActivity, width: Int, contentInsetLeft: Int, contentInsetRight: Int): Int {
            // Adds a density-scaled margin of 64 or 150 to contentInsetLeft, rounded by
            // VideoMath.roundToInt. With density 2.0 and contentInsetLeft 10, the result is 10 +
            // 128 = 138 when x_2.r is true and 10 + 300 = 310 otherwise.
            return contentInsetLeft + if (x_2.r(mainActivity.resources)) VideoMath.roundToInt(TextDirections.density.times(64)) else VideoMath.roundToInt(TextDirections.density.times(150))
        }

        override fun getTopOffset(mainActivity: MainActivity, width: Int, contentInsetLeft: Int, contentInsetRight: Int): Int {
            return TextDirections.thresholdOffset(width, contentInsetLeft, contentInsetRight)
        }

        override fun isBackEnabled(mainActivity: MainActivity): Boolean {
            // Back is enabled exactly when isTablet is false, the inverse of the tablet branches
            // above.
            return !ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")
        }

        override fun describeContents(): Int = 0

        /**
         * Writes nothing, matching createFromParcel, which reads nothing.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
        }

        companion object {
            @JvmField
            val CREATOR = InviteFriendsBackStackEntryCreator()
        }
    }

}
