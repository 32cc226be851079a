/*
 * Describes, through a parcelable back-stack entry, how the pending friend requests screen is
 * shown: PendingRequestsFragment as content, with the head and navigation fragments picked by
 * whether ActivityUtils reports a tablet. The offset methods turn screen density, width and
 * content insets into pixel margins for placing the dialog. The entry carries no data, so
 * writeToParcel writes nothing and CREATOR rebuilds it.
 */
package com.sellerex.id.ui.ingame.friendrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.a_2
import app.contracts.TextDirections
import app.friendrequests.FriendRequestsHeadFragment
import app.friendrequests.PendingRequestsFragment
import app.profile.VideoMath
import app.dialogs2.BackStack
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import app.dialogs2.ActivityUtils
import app.dialogs2.AnimatedFragment
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.HeadNoneFragment
import app.dialogs2.NavigationCloseFragment2
import app.dialogs2.NavigationLightFragment
import kotlin.math.max

class IngameFriendRequestsFragment {

    class BackStackEntry(): BackStack.Entry(), KParcelable {
        override val fragmentClass: Class<out AnimatedFragment> = PendingRequestsFragment::class.java
        override val keepsBackStack: Boolean = true

        override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> {
            return if (ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) {
                // no header on tablet
                HeadNoneFragment::class.java
            } else {
                FriendRequestsHeadFragment::class.java
            }
        }

        override fun getFragmentClassForActivity(mainActivity: MainActivity): Class<out AnimatedTransitionFragment> {
            return if (ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) {
                NavigationCloseFragment2::class.java
            } else {
                NavigationLightFragment::class.java
            }
        }

        override fun getXOffset(mainActivity: MainActivity, width: Int, contentInsetLeft: Int, contentInsetRight: Int): Int {
            return 0
        }

        override fun getYOffset(mainActivity: MainActivity, width: Int, contentInsetLeft: Int, contentInsetRight: Int): Int {
            // Example: at density 2 this is round(136.0) = 136 plus the left inset.
            return VideoMath.roundToInt(TextDirections.density.times(68)) + contentInsetLeft
        }

        override fun getTopOffset(mainActivity: MainActivity, width: Int, contentInsetLeft: Int, contentInsetRight: Int): Int {
            // Example at density 2, width 1000, no insets: compact width 640 beats 556 (55.6% of
            // width), leaving 1000 - 640 = 360, which is at least the 80 threshold, so 360 is
            // returned; with width 700 the gap is 60 and the result is 0.
            val compactDialogWidth = TextDirections.density * 320f + contentInsetRight
            val maxFullWidth = width * 0.556f
            val childWidth = max(compactDialogWidth, maxFullWidth)

            return (width - VideoMath.roundToInt(childWidth)).let {
                if (it < VideoMath.roundToInt(TextDirections.density.times(40)) + contentInsetLeft) {
                    // not enough room left above the dialog, so it starts at the top
                    0
                } else {
                    it
                }
            }
        }

        override fun getBottomOffset(mainActivity: MainActivity, width: Int, contentInsetLeft: Int, contentInsetRight: Int): Int {
            // Only widths of at least 600 density units get a margin, 10% of width: at density 2 a
            // width of 1400 passes the 1200 threshold and gives 140.
            return if (width >= VideoMath.roundToInt(TextDirections.density.times(600))) {
                VideoMath.roundToInt(width.times(0.1f))
            } else 0
        }

        override fun isBackEnabled(mainActivity: MainActivity): Boolean = false

        override fun describeContents(): Int = 0

        /**
         * Empty because the entry has no fields to save.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = a_2()
        }
    }

}
