/*
 * Describes the in-game friend requests screen as a back-stack entry: which content, head and
 * navigation fragments it uses and its offsets from the screen edges. Unlike the add-friends
 * entry, the navigation fragment depends only on the tablet check, not on the entry's place in the
 * back stack. The offsets use the same formulas. It keeps no state and is rebuilt through a
 * BackStackEntryCreator2 instance.
 */
package com.sellerex.id.ui.ingame.addfriends

import android.os.Parcel
import app.dialogs2.BackStack
import com.sellerex.id.ui.MainActivity
import app.contracts.TextDirections
import app.dialogs2.ActivityUtils
import app.dialogs2.AnimatedFragment
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.HeadLoggedInFragment
import app.dialogs2.NavigationBackFragment2
import app.dialogs2.NavigationBackFragment3
import app.friends2.BackStackEntryCreator2
import app.friends2.FriendRequestsFragment
import app.friends2.InGameFriendRequestsHeadFragment
import app.profile.VideoMath

class IngameFriendRequestsFragment {
class BackStackEntry : BackStack.Entry() {
    override val keepsBackStack: Boolean get() = true
    override val fragmentClass: Class<out AnimatedFragment> get() = FriendRequestsFragment::class.java
    /**
     * Back is reported as disabled for any activity.
     */
    override fun isBackEnabled(mainActivity: MainActivity): Boolean = false

    /**
     * Tablets get NavigationBackFragment2, and other devices get NavigationBackFragment3.
     */
    override fun getFragmentClassForActivity(mainActivity: MainActivity): Class<out AnimatedTransitionFragment> =
            if (ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) {
                NavigationBackFragment2::class.java
            } else {
                NavigationBackFragment3::class.java
            }

    override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> = if (ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) {
        HeadLoggedInFragment::class.java
    } else {
        InGameFriendRequestsHeadFragment::class.java
    }

    override fun getTopOffset(mainActivity: MainActivity, statusBarHeight: Int, actionBarSize: Int, defaultOffset: Int): Int = TextDirections.thresholdOffset(statusBarHeight, actionBarSize, defaultOffset)

    /**
     * At density 1.5 the threshold is 900, so a statusBarHeight of 1000 gives 100 and 800 gives 0.
     */
    override fun getBottomOffset(mainActivity: MainActivity, statusBarHeight: Int, actionBarSize: Int, defaultOffset: Int): Int =
            if (statusBarHeight >= VideoMath.roundToInt(600 * TextDirections.density)) VideoMath.roundToInt(statusBarHeight * 0.1f) else 0

    /**
     * This is 68 scaled by density plus actionBarSize: density 2 and actionBarSize 112 give 136 +
     * 112 = 248.
     */
    override fun getYOffset(mainActivity: MainActivity, statusBarHeight: Int, actionBarSize: Int, defaultOffset: Int): Int = VideoMath.roundToInt(68 * TextDirections.density) + actionBarSize

    override fun getXOffset(mainActivity: MainActivity, statusBarHeight: Int, actionBarSize: Int, defaultOffset: Int): Int = TextDirections.clampedOffset(statusBarHeight, actionBarSize, defaultOffset)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The entry has no state to write
    }

    companion object {
        @JvmField
        val CREATOR = BackStackEntryCreator2()
    }
}
}
