/*
 * Describes, through a parcelable back-stack entry, how a chat screen for one feed is shown:
 * ChatMessagesFragment as content with no head fragment on any device, and the navigation fragment
 * picked by whether ActivityUtils reports a tablet. The feedId is the only state; it is written to
 * the parcel and decides data-class equality. Layout offsets use the same density and inset
 * arithmetic as the invite-to-play entry.
 */
package com.sellerex.id.ui.ingamechat

import android.os.Parcel
import android.os.Parcelable
import app.chat.ChatMessagesFragment
import app.contracts.TextDirections
import app.parcel.AccountParcelCreator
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

class ChatFragment {

    data class BackStackEntry(val feedId: String) : BackStack.Entry(), KParcelable {
        override val fragmentClass: Class<out AnimatedFragment> = ChatMessagesFragment::class.java
        override val keepsBackStack: Boolean = true

        override fun getFragmentClassForActivity(activity: MainActivity): Class<out AnimatedTransitionFragment> {
            return if (ActivityUtils.isTablet(activity, "mainActivity", "mainActivity.resources")) {
                NavigationCloseFragment2::class.java
            } else {
                NavigationLightFragment::class.java
            }
        }

        override fun getXOffset(mainActivity: MainActivity, width: Int, contentInsetLeft: Int, contentInsetRight: Int): Int {
            return 0
        }

        override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> {
            // Unlike the other entries there is no tablet check here; phones also get
            // HeadNoneFragment.
            return HeadNoneFragment::class.java
        }

        override fun getYOffset(mainActivity: MainActivity, width: Int, contentInsetLeft: Int, contentInsetRight: Int): Int {
            return VideoMath.roundToInt(TextDirections.density.times(68)) + contentInsetLeft
        }

        override fun getTopOffset(mainActivity: MainActivity, width: Int, contentInsetLeft: Int, contentInsetRight: Int): Int {
            val compactDialogWidth = TextDirections.density * 320f + contentInsetRight
            val maxFullWidth = width * 0.556f
            val childWidth = max(compactDialogWidth, maxFullWidth)

            // Example at density 2, width 900, no insets: compact width 640 beats 500.4, leaving
            // 260 above the 80 threshold, so 260 is returned.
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
            val contentWidth = width - contentInsetLeft - contentInsetRight

            // Example at density 2, width 800, no insets: content 800 is below 920, so there is no
            // bottom margin.
            return if (contentWidth >= VideoMath.roundToInt(TextDirections.density.times(460))) {
                VideoMath.roundToInt(width.times(0.3f))
            } else 0
        }

        override fun isBackEnabled(mainActivity: MainActivity): Boolean = false

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // feedId is the only field written; AccountParcelCreator(3) is what CREATOR uses to
            // read the entry back.
            dest.writeString(feedId)
        }

        companion object {
            @JvmField
            val CREATOR = AccountParcelCreator(3)
        }
    }

}
