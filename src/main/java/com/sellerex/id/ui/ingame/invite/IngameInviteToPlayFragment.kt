/*
 * Describes, through a parcelable back-stack entry, how the invite-to-play screen is shown:
 * InviteToPlayFragment as content, with head and navigation fragments picked by whether
 * ActivityUtils reports a tablet. The entry holds a type and a payload string, which writeToParcel
 * stores for CREATOR to read back; as a data class, two entries with equal strings compare equal.
 * Unlike the friend-requests entry it does not keep the back stack, and it sizes its bottom margin
 * from the content width without insets.
 */
package com.sellerex.id.ui.ingame.invite

import android.os.Parcel
import android.os.Parcelable
import app.contracts.TextDirections
import app.invite.BackStackEntryCreator
import app.invite.InviteHeadFragment
import app.invite.InviteToPlayFragment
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

class IngameInviteToPlayFragment {

    data class BackStackEntry(val type: String, val payload: String) : BackStack.Entry(), KParcelable {
        override val fragmentClass: Class<out AnimatedFragment> = InviteToPlayFragment::class.java

        override val keepsBackStack: Boolean
            get() = false

        override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> {
            return if (ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) {
                // no header on tablet
                HeadNoneFragment::class.java
            } else {
                InviteHeadFragment::class.java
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
            return VideoMath.roundToInt(TextDirections.density.times(68)) + contentInsetLeft
        }

        override fun getTopOffset(mainActivity: MainActivity, width: Int, contentInsetLeft: Int, contentInsetRight: Int): Int {
            val compactDialogWidth = TextDirections.density * 320f + contentInsetRight
            val maxFullWidth = width * 0.556f
            val childWidth = max(compactDialogWidth, maxFullWidth)

            // Example at density 3, width 1200, right inset 30, left inset 0: compact width 990
            // beats 667.2, leaving 210, which clears the 120 threshold, so 210 is returned.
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
            // Insets are subtracted before the 460 test, but the margin is 30% of the full width:
            // at density 2, width 1000 and insets of 20 each give 960, which clears 920, so the
            // result is 300.
            val contentWidth = width - contentInsetLeft - contentInsetRight

            return if (contentWidth >= VideoMath.roundToInt(TextDirections.density.times(460))) {
                VideoMath.roundToInt(width.times(0.3f))
            } else 0
        }

        override fun isBackEnabled(mainActivity: MainActivity): Boolean = false

        override fun describeContents(): Int = 0

        /**
         * Strings are written type first, then payload; the creator must read them in the same
         * order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(payload)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = BackStackEntryCreator()
        }
    }

}
