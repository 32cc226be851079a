/*
 * Back stack entry for another user's public profile. It carries the profile data, parcels it, and
 * picks its head and navigation fragment classes and its offsets from the activity's state. When
 * the back stack holds a profile or friends entry, findProfileEntry returns the latest one, and
 * the head class on tablets and the top, X and bottom offsets are taken from it. Without such an
 * entry, the values fall back to fixed density-scaled margins. The navigation class also depends
 * on whether this entry is the last one on the back stack.
 */
package com.sellerex.id.ui.publicprofile

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.x_2
import com.sellerex.id.R
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage
import app.dialogs2.BackStack
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.ingame.addfriends.IngameAddFriendsFragment
import com.sellerex.id.ui.ingame.friendrequests.IngameFriendRequestsFragment
import com.sellerex.id.ui.ingame.invite.IngameInviteToPlayFragment
import com.sellerex.id.ui.invitefriends.InviteFriendsFragment
import com.sellerex.id.ui.profile.ProfileFragment
import com.sellerex.id.util.KParcelable
import app.contracts.TextDirections
import app.dialogs2.ActivityUtils
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.BaseNavigationFragment
import app.dialogs2.HeadLoggedInFragment2
import app.dialogs2.HeadNoneFragment
import app.dialogs2.LoggedInHeadFragment
import app.dialogs2.NavigationBackFragment2
import app.dialogs2.NavigationBackFragment3
import app.dialogs2.NavigationCloseFragment
import app.dialogs2.NavigationCloseFragment2
import app.dialogs2.NavigationLightFragment
import kotlin.math.max
import app.profile.VideoMath
import app.publicprofile.BackStackEntryCreator
import app.publicprofile.InGamePublicProfileHeadFragment
import app.publicprofile.PublicProfileScreen

class PublicProfileFragment {
    /**
     * As a data class, equality covers all eight properties, and the tail check in
     * getFragmentClassForActivity relies on that equality.
     */
    data class BackStackEntry(
            val profileId: String?,
            val account: IdSocialAccount?,
            val nickname: String?,
            val image: ProfileImage,
            val relationship: IdRelationshipStatus?,
            val blockIncomingFriendRequests: Boolean,
            val sourceUrl: String?,
            val openAddFriendDialog: Boolean = false) : BackStack.Entry(), KParcelable {

        // For Java callers, which cannot use the default of openAddFriendDialog.
        constructor(
                profileId: String?,
                account: IdSocialAccount?,
                nickname: String?,
                image: ProfileImage,
                relationship: IdRelationshipStatus?,
                blockIncomingFriendRequests: Boolean,
                sourceUrl: String?
        ) : this(profileId, account, nickname, image, relationship, blockIncomingFriendRequests, sourceUrl, false)

        override val isInline get() = true
        override val fragmentClass = PublicProfileScreen::class.java

        override fun getFragmentClassFor(activity: MainActivity) = when {
            // On tablets the head follows the latest profile or friends entry, and
            // HeadNoneFragment is used only when there is none.
            ActivityUtils.isTablet(activity, "mainActivity", "mainActivity.resources") -> findProfileEntry(activity)?.getFragmentClassFor(activity) ?: HeadNoneFragment::class.java
            x_2.f(activity) -> InGamePublicProfileHeadFragment::class.java
            else -> when {
                activity.resources.getBoolean(R.bool.isSmallScreen) -> LoggedInHeadFragment::class.java
                else -> HeadLoggedInFragment2::class.java
            }
        }

        /**
         * Back is offered only outside the landscape layout and outside an in-game presentation.
         */
        override fun isBackEnabled(activity: MainActivity) = !ActivityUtils.isTablet(activity, "mainActivity", "mainActivity.resources") && !x_2.f(activity)
        /**
         * This is not an override and always returns false.
         */
        fun dismissible(activity: MainActivity) = false
        override fun getFragmentClassForActivity(activity: MainActivity): Class<out AnimatedTransitionFragment> {
            // This is structural equality, so an equal entry at the tail also counts as the tail.
            // last() throws if backStackEntries is empty.
            val notTail = activity.backStackEntries.last() != this
            val isLarge = x_2.p(activity.resources)

            // The x_2.p result is checked before x_2.f, so the large variants win whenever both
            // are true. For each case, a non-tail entry gets a back-style fragment and the tail
            // gets a close or light one.
            return when {
                isLarge && notTail -> NavigationBackFragment2::class.java
                isLarge -> NavigationCloseFragment2::class.java
                x_2.f(activity) && notTail -> NavigationBackFragment3::class.java
                x_2.f(activity) -> NavigationLightFragment::class.java
                notTail -> BaseNavigationFragment::class.java
                else -> NavigationCloseFragment::class.java
            }
        }

        override fun getTopOffset(activity: MainActivity, width: Int, padding: Int, relatedViewHeight: Int): Int {
            return findProfileEntry(activity)?.getTopOffset(activity, width, padding, relatedViewHeight) ?: run {
                // With density 2, padding 10 and relatedViewHeight 100, width 1000 gives max(740,
                // 556) = 740 and a top of 260, which is at least 90 and is kept. Width 600 gives
                // -140, which is below 90 and becomes 0.
                val top = width - VideoMath.roundToInt(max(320 * TextDirections.density + relatedViewHeight, width * 0.556f))
                if (top < VideoMath.roundToInt(40 * TextDirections.density) + padding) 0 else top
            }
        }

        override fun getXOffset(activity: MainActivity, width: Int, padding: Int, relatedViewHeight: Int): Int {
            // Without a profile entry there is no horizontal offset.
            return findProfileEntry(activity)?.getXOffset(activity, width, padding, relatedViewHeight) ?: 0
        }


        override fun getBottomOffset(activity: MainActivity, width: Int, padding: Int, relatedViewHeight: Int): Int {
            // Only in-game presentations get a bottom offset. Without a profile entry it is 10% of the
            // width once the width reaches 600dp. With density 2, width 1200 gives 120 and width
            // 1000 gives 0.
            if (x_2.f(activity)) {
                // A profile entry's bottom offset takes precedence over the width rule.
                return findProfileEntry(activity)?.getBottomOffset(activity, width, padding, relatedViewHeight) ?: run {
                    if (width >= VideoMath.roundToInt(600 * TextDirections.density)) {
                        VideoMath.roundToInt(width * 0.1f)
                    } else 0
                }
            }
            return 0
        }

        /**
         * The profile id and the account id make the name unique per profile. A missing account
         * renders as "null" in the template.
         */
        override fun getClassName(): String =
            super.getClassName() + "/$profileId-${account?.accountId?.value ?: account?.appAccount?.id}"
        override fun getYOffset(activity: MainActivity, height: Int, padding: Int, relatedViewHeight: Int): Int {
            // 68dp in in-game presentations, otherwise 80dp on small screens and 150dp on the rest,
            // always plus padding.
            val margin = if (x_2.f(activity)) VideoMath.roundToInt(68 * TextDirections.density) else when {
                // With density 2, padding 10 and x_2.f false, this gives 170 when x_2.r is true
                // and 310 otherwise.
                x_2.r(activity.resources) -> VideoMath.roundToInt(80 * TextDirections.density)
                else -> VideoMath.roundToInt(150 * TextDirections.density)
            }
            return padding + margin
        }

        /**
         * The field order and the 1/0 ints for booleans must match what CREATOR reads back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(profileId)
            dest.writeParcelable(account, flags)
            dest.writeString(nickname)
            dest.writeParcelable(image, flags)
            dest.writeParcelable(relationship, flags)
            dest.writeInt(if (blockIncomingFriendRequests) 1 else 0)
            dest.writeString(sourceUrl)
            dest.writeInt(if (openAddFriendDialog) 1 else 0)
        }

        companion object {
            /**
             * BackStackEntryCreator rebuilds entries from the parcel that writeToParcel produced.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = BackStackEntryCreator()

            // Last back stack entry of a profile or friends screen, whose head and offsets are reused
            fun findProfileEntry(activity: MainActivity): BackStack.Entry? {
                // findLast scans from the newest entry, so the latest match wins. It returns null
                // when there is no match, and callers then use their own defaults.
                return activity.backStackEntries.findLast {
                    it is ProfileFragment.BackStackEntry || it is InviteFriendsFragment.BackStackEntry ||
                            it is IngameAddFriendsFragment.BackStackEntry || it is IngameFriendRequestsFragment.BackStackEntry ||
                            it is IngameInviteToPlayFragment.BackStackEntry
                }
            }
        }
    }
}
