/*
 * Builds the back-stack entry for the app.friends.DonateFragment page, keyed by an optional
 * IdSystem. MainActivity takes the entry's head, navigation and offsets from it. On a tablet the
 * entry uses HeadLoggedInFragment and NavigationBackFragment2 with back off. Elsewhere it uses
 * BaseNavigationFragment with back on, and x_2.r decides which head is used. Only the system is
 * parceled, and CREATOR reads it back.
 */
package com.sellerex.id.ui.game.donate

import android.os.Parcel
import androidx.recyclerview.widget.x_2
import com.sellerex.id.model.IdSystem
import app.dialogs2.BackStack
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.parcelCreator
import app.contracts.TextDirections
import app.dialogs2.ActivityUtils
import app.dialogs2.AnimatedFragment
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.BaseNavigationFragment
import app.dialogs2.HeadLoggedInFragment2
import app.dialogs2.LoggedInHeadFragment
import app.dialogs2.HeadLoggedInFragment
import app.dialogs2.NavigationBackFragment2
import app.profile.VideoMath

class DonateFragment {
/**
 * The system may be null. It is the entry's only parceled state and the only field that data-class
 * equality compares.
 */
data class BackStackEntry (val system: IdSystem?): BackStack.Entry(), KParcelable {
    val closable: Boolean get() = true
    override val fragmentClass: Class<out AnimatedFragment> get() = app.friends.DonateFragment::class.java

    override fun isBackEnabled(mainActivity: MainActivity): Boolean =
        ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources").not()

    override fun getFragmentClassForActivity(mainActivity: MainActivity): Class<out AnimatedTransitionFragment> =
        if (ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) {
            NavigationBackFragment2::class.java
        } else {
            BaseNavigationFragment::class.java
        }

    /**
     * The order matters because the tablet check wins. x_2.r is consulted only off tablets, where
     * true gives LoggedInHeadFragment and false gives HeadLoggedInFragment2.
     */
    override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> = when {
        ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources") -> HeadLoggedInFragment::class.java
        x_2.r(mainActivity.resources) -> LoggedInHeadFragment::class.java
        else -> HeadLoggedInFragment2::class.java
    }


    /**
     * The top offset and the x offset are handed to TextDirections with the inputs passed through
     * unchanged.
     */
    override fun getTopOffset(
        mainActivity: MainActivity,
        statusBarHeight: Int, actionBarSize: Int,
        defaultOffset: Int
    ): Int = TextDirections.thresholdOffset(
        statusBarHeight, actionBarSize, defaultOffset
    )

    /**
     * The vertical offset is a density-scaled base, rounded, plus actionBarSize, with a base of 64
     * when x_2.r is true and 150 otherwise. At density 3 with a 168 px action bar, that gives 192
     * + 168 = 360 or 450 + 168 = 618.
     */
    override fun getYOffset(
        mainActivity: MainActivity,
        statusBarHeight: Int,
        actionBarSize: Int,
        defaultOffset: Int
    ): Int = (if (x_2.r(mainActivity.resources)) {
        VideoMath.roundToInt(64 * TextDirections.density)
    } else {
        VideoMath.roundToInt(150 * TextDirections.density)
    }) + actionBarSize

    override fun getXOffset(
        mainActivity: MainActivity,
        statusBarHeight: Int, actionBarSize: Int,
        defaultOffset: Int
    ): Int = TextDirections.clampedOffset(
        statusBarHeight, actionBarSize, defaultOffset
    )

    override fun describeContents(): Int  = 0

    /**
     * A null system is written as well, and CREATOR's readParcelable returns it as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(system, flags)
    }

    override fun toString(): String = "BackStackEntry(system=$system)"

    companion object {
        /**
         * The IdSystem class loader lets readParcelable rebuild the system that writeToParcel
         * wrote as the single value.
         */
        @JvmField val CREATOR = parcelCreator { BackStackEntry(it.readParcelable(IdSystem::class.java.classLoader)) }
    }
}
}
