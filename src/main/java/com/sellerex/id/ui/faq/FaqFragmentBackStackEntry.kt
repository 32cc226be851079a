package com.sellerex.id.ui.faq

import app.parcel.RequestParcelCreator2

import android.os.Parcel

import androidx.recyclerview.widget.x_2

import app.contracts.TextDirections

import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable

import ranges.Ranges

import faq.FaqFragment

import app.profile.VideoMath

import app.dialogs2.ActivityUtils
import app.dialogs2.AnimatedFragment
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.BaseNavigationFragment
import app.dialogs2.HeadLoggedInFragment
import app.dialogs2.HeadLoggedInFragment2
import app.dialogs2.HeadNotLoggedInFragment
import app.dialogs2.LoggedInHeadFragment
import app.dialogs2.NavigationBackFragment
import app.dialogs2.NavigationBackFragment2

import app.authentication.AuthHeadFragment

/**
 * FAQ entry whose head, navigation, dialog mode and offsets all depend on showProfile and on
 * whether the layout is a tablet.
 */
data class `FaqFragment$BackStackEntry`(
    val showProfile: Boolean
) : BackStack.Entry(), KParcelable {

    override val fragmentClass: Class<out AnimatedFragment>
        get() = FaqFragment::class.java

    override fun getFragment(mainActivity: MainActivity): AnimatedFragment {
        return super.getFragment(mainActivity).apply {
            // FaqFragment receives "faq_topics_v2" as its "faqItemPrefix" string argument.
            Ranges.putStringArgument(this, "faqItemPrefix", "faq_topics_v2")
        }
    }

    override fun isBackEnabled(mainActivity: MainActivity): Boolean {
        // Back is hidden only on a tablet that shows the profile.
        return !ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources") || !showProfile
    }

    override fun isDialog(mainActivity: MainActivity): Boolean {
        // The FAQ opens as a dialog only on a tablet without the profile.
        return ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources") && !showProfile
    }

    override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> {
        val isTablet = ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")
        // Order matters here. The tablet-with-profile case wins before any x_2 check, and the
        // x_2.p check applies only without the profile. The next two branches cover every
        // remaining profile case, so the else branch is reached only without the profile.
        return when {
            isTablet && showProfile -> HeadLoggedInFragment::class.java
            x_2.p(mainActivity.resources) && !showProfile -> AuthHeadFragment::class.java
            x_2.r(mainActivity.resources) && showProfile -> LoggedInHeadFragment::class.java
            !x_2.r(mainActivity.resources) && showProfile -> HeadLoggedInFragment2::class.java
            else -> HeadNotLoggedInFragment::class.java
        }
    }

    override fun getFragmentClassForActivity(mainActivity: MainActivity): Class<out AnimatedTransitionFragment> {
        // On a non-tablet layout the navigation is always BaseNavigationFragment, whatever
        // showProfile is.
        if (!ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) {
            return BaseNavigationFragment::class.java
        }

        return if (showProfile) {
            NavigationBackFragment2::class.java
        } else {
            NavigationBackFragment::class.java
        }
    }

    override fun getTopOffset(
        mainActivity: MainActivity,
        screenLayout: Int,
        headHeight: Int,
        navigationHeight: Int
    ): Int {
        // Without the profile, the content starts at the top with no offset.
        return if (showProfile) {
            TextDirections.topOffset(
                screenLayout,
                headHeight,
                navigationHeight
            )
        } else {
            0
        }
    }

    override fun getXOffset(
        mainActivity: MainActivity,
        screenLayout: Int,
        headHeight: Int,
        navigationHeight: Int
    ): Int {
        return if (showProfile) {
            TextDirections.xOffset(
                screenLayout,
                headHeight,
                navigationHeight
            )
        } else {
            super.getXOffset(mainActivity, screenLayout, headHeight, navigationHeight)
        }
    }

    override fun getYOffset(
        mainActivity: MainActivity,
        screenLayout: Int,
        headHeight: Int,
        navigationHeight: Int
    ): Int {
        // The base value is scaled by density and rounded, then headHeight is added. For example,
        // at density 2.0 with headHeight 100, the result is 128 + 100 = 228 or 300 + 100 = 400.
        val navigationOffset = if (x_2.r(mainActivity.resources)) {
            VideoMath.roundToInt(64 * TextDirections.density)
        } else {
            VideoMath.roundToInt(150 * TextDirections.density)
        }

        return navigationOffset + headHeight
    }

    override val isInline: Boolean
        get() = true

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The hash depends only on showProfile, matching equals, which compares only that field.
     */
    override fun hashCode(): Int {
        return if (showProfile) 1 else 0
    }

    override fun toString(): String {
        return "BackStackEntry(showProfile=$showProfile)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // showProfile is parcelled as 1 for true and 0 for false.
        dest.writeInt(if (showProfile) 1 else 0)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = RequestParcelCreator2(4)
    }
}
