/*
 * Back stack entry that describes how the profile screen is shown: its head and navigation
 * fragment classes are chosen by ActivityUtils.isTablet, and its offsets come from screen resource
 * flags scaled by TextDirections.density. It parcels no fields, so restoring it always yields a
 * fresh, identical entry. PublicProfileFragment.BackStackEntry looks this entry up on the back
 * stack and reuses its head class and offsets.
 */
package com.sellerex.id.ui.profile

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.R
import app.dialogs2.BackStack
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.parcelCreator
import app.contracts.TextDirections
import app.dialogs2.ActivityUtils
import app.dialogs2.HeadLoggedInFragment
import app.dialogs2.HeadLoggedInFragment2
import app.dialogs2.NavigationCloseFragment
import app.dialogs2.NavigationCloseFragment2
import app.profile.VideoMath

class ProfileFragment {
    class BackStackEntry : BackStack.Entry(), KParcelable {
        override val fragmentClass = app.profile.ProfileFragment::class.java
        override val isInline get() = false
        /**
         * Back is enabled exactly when the isTablet check is false.
         */
        override fun isBackEnabled(activity: MainActivity) = !ActivityUtils.isTablet(activity, "mainActivity", "mainActivity.resources")
        override fun getFragmentClassFor(activity: MainActivity) = when {
            ActivityUtils.isTablet(activity, "mainActivity", "mainActivity.resources") -> HeadLoggedInFragment::class.java
            else -> HeadLoggedInFragment2::class.java
        }
        override fun getFragmentClassForActivity(activity: MainActivity) = when {
            ActivityUtils.isTablet(activity, "mainActivity", "mainActivity.resources") -> NavigationCloseFragment2::class.java
            else -> NavigationCloseFragment::class.java
        }
        /**
         * Top and X offsets are delegated to TextDirections without change.
         */
        override fun getTopOffset(activity: MainActivity, width: Int, padding: Int, relatedViewHeight: Int): Int {
            return TextDirections.thresholdOffset(width, padding, relatedViewHeight)
        }
        override fun getXOffset(activity: MainActivity, width: Int, padding: Int, relatedViewHeight: Int): Int {
            return TextDirections.clampedOffset(width, padding, relatedViewHeight)
        }
        /**
         * The isSmallScreen flag is checked before isSortOfATablet, so it wins when both are set.
         * With density 2 and padding 10, this gives 170, then 310, and otherwise 174, because the
         * last branch adds no padding.
         */
        override fun getYOffset(activity: MainActivity, width: Int, padding: Int, relatedViewHeight: Int): Int {
            return when {
                activity.resources.getBoolean(R.bool.isSmallScreen) -> padding + VideoMath.roundToInt(80 * TextDirections.density)
                activity.resources.getBoolean(R.bool.isSortOfATablet) -> padding + VideoMath.roundToInt(150 * TextDirections.density)
                else -> VideoMath.roundToInt(87 * TextDirections.density)
            }
        }
        /**
         * With density 2 and padding 10, this gives 300 + 10 - 174 = 136, or 0 on small screens.
         */
        override fun getBottomOffset(activity: MainActivity, width: Int, padding: Int, relatedViewHeight: Int): Int {
            return if (activity.resources.getBoolean(R.bool.isSmallScreen)) 0
            else VideoMath.roundToInt(150 * TextDirections.density) + padding - VideoMath.roundToInt(87 * TextDirections.density)
        }
        /**
         * Nothing is written because the entry has no state.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
        }

        companion object {
            /**
             * Each restore builds a new entry, which needs no parcel data.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = parcelCreator { BackStackEntry() }
        }
    }
}
