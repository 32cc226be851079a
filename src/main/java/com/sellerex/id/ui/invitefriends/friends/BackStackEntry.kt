/*
 * Decides, for a back-stack entry whose fragmentClass is IngameFriendsFragment, which head and
 * navigation fragment classes MainActivity uses and where the content is placed.
 * ActivityUtils.isTablet drives the head choice, the navigation choice and whether back is
 * enabled; off tablets, x_2.r on the resources further splits the head choice. X and top offsets
 * are handed to TextDirections, while the Y offset adds a density-scaled constant to top. The
 * entry is Parcelable but carries no per-instance state.
 */
package com.sellerex.id.ui.invitefriends.friends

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
import app.dialogs2.NavigationBackFragment2
import app.contracts.TextDirections
import friends.BackStackEntryCreator
import friends.IngameFriendsFragment
import kotlin.math.roundToInt

class IngameFriendsFragment {
/**
 * Every answer except the two constants is recomputed on each call from the MainActivity passed
 * in.
 */
class BackStackEntry : BackStack.Entry() {
    override val keepsBackStack = true
    override val fragmentClass = IngameFriendsFragment::class.java

    /**
     * Three outcomes: tablet gives HeadLoggedInFragment, otherwise HeadLoggedInFragment2 unless
     * x_2.r is true, which gives LoggedInHeadFragment.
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
     * Only the tablet case differs from the messages entry, which uses NavigationCloseFragment2
     * there.
     */
    override fun getFragmentClassForActivity(mainActivity: MainActivity): Class<out AnimatedTransitionFragment> {
        return if (ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) {
            NavigationBackFragment2::class.java
        } else {
            BaseNavigationFragment::class.java
        }
    }

    /**
     * True exactly when the tablet branches above are not taken.
     */
    override fun isBackEnabled(mainActivity: MainActivity) =
        !ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")

    /**
     * The arguments pass through unchanged; mainActivity is unused.
     */
    override fun getXOffset(mainActivity: MainActivity, left: Int, top: Int, densityDpi: Int): Int {
        return TextDirections.clampedOffset(left, top, densityDpi)
    }

    /**
     * Ignores left and densityDpi and scales by TextDirections.density instead; at density 1.5 the
     * offset is 96 or 225.
     */
    override fun getYOffset(mainActivity: MainActivity, left: Int, top: Int, densityDpi: Int): Int {
        // Offset in pixels: 64dp in one orientation, 150dp in the other.
        val offset = if (x_2.r(mainActivity.resources)) {
            (64 * TextDirections.density).roundToInt()
        } else {
            (150 * TextDirections.density).roundToInt()
        }

        // With TextDirections.density 2.0 the products are 128 or 300, which are added to the incoming
        // top.
        return top + offset
    }

    override fun getTopOffset(mainActivity: MainActivity, left: Int, top: Int, densityDpi: Int): Int {
        return TextDirections.thresholdOffset(left, top, densityDpi)
    }

    override fun describeContents() = 0

    /**
     * Writes nothing because the entry has no fields to save.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR = BackStackEntryCreator()
    }
}
}
