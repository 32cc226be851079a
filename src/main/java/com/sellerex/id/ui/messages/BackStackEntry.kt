/*
 * Supplies layout choices for a back-stack entry showing MessagesTabsFragment: which head and
 * navigation fragment classes MainActivity hosts it in, whether back is allowed, and its offsets.
 * A tablet check from ActivityUtils selects most branches, and x_2.r on the resources picks
 * between two phone head fragments. Offsets come from TextDirections helpers, except Y, which adds
 * a fixed dp amount to top. Nothing is written when parcelled.
 */
package com.sellerex.id.ui.messages

import android.os.Parcel
import androidx.recyclerview.widget.x_2
import app.dialogs2.BackStack
import com.sellerex.id.ui.MainActivity
import app.dialogs2.ActivityUtils
import app.dialogs2.AnimatedFragment
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.BaseNavigationFragment
import app.dialogs2.HeadLoggedInFragment
import app.dialogs2.HeadLoggedInFragment2
import app.dialogs2.LoggedInHeadFragment
import app.dialogs2.NavigationCloseFragment2
import app.contracts.TextDirections
import messages.BackStackEntryCreator
import app.messages.MessagesTabsFragment
import kotlin.math.roundToInt

class MessagesFragment {
/**
 * keepsBackStack and fragmentClass are fixed; the remaining results depend only on the
 * MainActivity argument.
 */
class BackStackEntry : BackStack.Entry() {
    override val keepsBackStack = true
    override val fragmentClass = MessagesTabsFragment::class.java

    /**
     * Same three-way choice as the friends entry: tablet first, then x_2.r decides between the two
     * phone heads.
     */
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

    /**
     * Tablets get NavigationCloseFragment2, every other device BaseNavigationFragment.
     */
    override fun getFragmentClassForActivity(mainActivity: MainActivity): Class<out AnimatedTransitionFragment> {
        return if (ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) {
            NavigationCloseFragment2::class.java
        } else {
            BaseNavigationFragment::class.java
        }
    }

    /**
     * Back stays disabled on tablets and enabled elsewhere.
     */
    override fun isBackEnabled(mainActivity: MainActivity) =
        !ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")

    /**
     * mainActivity is not consulted; left, top and densityDpi go straight to TextDirections.
     */
    override fun getXOffset(mainActivity: MainActivity, left: Int, top: Int, densityDpi: Int): Int {
        return TextDirections.clampedOffset(left, top, densityDpi)
    }

    /**
     * Uses TextDirections.density rather than the densityDpi argument; roundToInt keeps whole
     * pixels, so density 1.5 yields 96 or 225.
     */
    override fun getYOffset(mainActivity: MainActivity, left: Int, top: Int, densityDpi: Int): Int {
        // Offset in pixels: 64dp in one orientation, 150dp in the other.
        val offset = if (x_2.r(mainActivity.resources)) {
            (64 * TextDirections.density).roundToInt()
        } else {
            (150 * TextDirections.density).roundToInt()
        }

        // At TextDirections.density 2.0 this adds 128 or 300 to top.
        return top + offset
    }

    override fun getTopOffset(mainActivity: MainActivity, left: Int, top: Int, densityDpi: Int): Int {
        return TextDirections.thresholdOffset(left, top, densityDpi)
    }

    /**
     * 0 signals that no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        /**
         * Static field form, as Android's Parcelable convention requires.
         */
        @JvmField
        val CREATOR = BackStackEntryCreator()
    }
}
}
