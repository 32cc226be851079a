/*
 * Describes the in-game add-friends screen as a back-stack entry: which content, head and
 * navigation fragments go with it and how far it sits from the screen edges. Answers come from the
 * MainActivity, the sizes passed in and TextDirections. The entry keeps no state of its own, so it
 * writes nothing to a parcel and is rebuilt through BackStackEntryCreator.
 */
package com.sellerex.id.ui.ingame.addfriends

import android.os.Parcel
import androidx.recyclerview.widget.x_2
import app.dialogs2.BackStack
import com.sellerex.id.ui.MainActivity
import app.contracts.TextDirections
import app.dialogs2.ActivityUtils
import app.dialogs2.AnimatedFragment
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.HeadLoggedInFragment
import app.dialogs2.NavigationBackFragment2
import app.dialogs2.NavigationBackFragment3
import app.dialogs2.NavigationCloseFragment2
import app.dialogs2.NavigationLightFragment
import app.friends2.BackStackEntryCreator
import app.friends2.InGameInviteFriendsFragment
import app.friends2.IngameAddFriendsHeadFragment
import util.ListUtils
import app.profile.VideoMath

class IngameAddFriendsFragment {
class BackStackEntry : BackStack.Entry() {
    override val keepsBackStack: Boolean get() = true
    override val fragmentClass: Class<out AnimatedFragment> get() = InGameInviteFriendsFragment::class.java

    /**
     * Back is reported as disabled whatever the activity's state.
     */
    override fun isBackEnabled(mainActivity: MainActivity): Boolean = false

    // The entry on top of the back stack gets the close or light navigation, deeper ones the back navigation
    override fun getFragmentClassForActivity(mainActivity: MainActivity): Class<out AnimatedTransitionFragment> =
            if (ListUtils.last(mainActivity.backStackEntries) == this && x_2.p(mainActivity.resources)) {
                NavigationCloseFragment2::class.java
            } else if (ListUtils.last(mainActivity.backStackEntries) == this) {
                NavigationLightFragment::class.java
            } else if (x_2.p(mainActivity.resources)) {
                NavigationBackFragment2::class.java
            } else {
                NavigationBackFragment3::class.java
            }

    /**
     * Tablets get the shared HeadLoggedInFragment, and other devices get the in-game add-friends
     * head.
     */
    override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> = if (ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) {
        HeadLoggedInFragment::class.java
    } else {
        IngameAddFriendsHeadFragment::class.java
    }

    override fun getTopOffset(mainActivity: MainActivity, statusBarHeight: Int, actionBarSize: Int, defaultOffset: Int): Int = TextDirections.thresholdOffset(statusBarHeight, actionBarSize, defaultOffset)

    /**
     * The bottom offset is a tenth of statusBarHeight, but only once it reaches 600 scaled by
     * density. At density 2 the threshold is 1200, so 1300 gives 130 and 1100 gives 0.
     */
    override fun getBottomOffset(mainActivity: MainActivity, statusBarHeight: Int, actionBarSize: Int, defaultOffset: Int): Int =
            if (statusBarHeight >= VideoMath.roundToInt(600 * TextDirections.density)) VideoMath.roundToInt(statusBarHeight * 0.1f) else 0

    /**
     * This is 68 scaled by density plus actionBarSize: density 3 and actionBarSize 168 give 204 +
     * 168 = 372.
     */
    override fun getYOffset(mainActivity: MainActivity, statusBarHeight: Int, actionBarSize: Int, defaultOffset: Int): Int = VideoMath.roundToInt(68 * TextDirections.density) + actionBarSize

    override fun getXOffset(mainActivity: MainActivity, statusBarHeight: Int, actionBarSize: Int, defaultOffset: Int): Int = TextDirections.clampedOffset(statusBarHeight, actionBarSize, defaultOffset)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The entry has no state to write
    }

    companion object {
        @JvmField
        val CREATOR = BackStackEntryCreator
    }
}
}
