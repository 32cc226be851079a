/*
 * Describes an inline back stack entry for the profile image editor that carries no state of its
 * own. Every layout choice hangs on ActivityUtils.isTablet: tablets get HeadFragment and
 * app.profile.image.ProfileImageEditorFragment with no back, while other screens get
 * LoggedInHeadFragment, ProfileImageEditorActivityFragment and back. Both offsets are derived from
 * TextDirections.density, and the parcel stays empty.
 */
package com.sellerex.id.ui.profileimageeditor

import android.os.Parcel
import android.os.Parcelable
import app.dialogs2.BackStack
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import app.contracts.TextDirections
import app.dialogs2.ActivityUtils
import app.dialogs2.LoggedInHeadFragment
import app.parcel2.ParamsParcelCreator
import app.profile.VideoMath
import app.profile.image.HeadFragment
import app.profile.image.ProfileImageEditorActivityFragment
import app.profile.image.ProfileImageEditorFragment2

class ProfileImageEditorFragment {
    class BackStackEntry : BackStack.Entry(), KParcelable {
        override val isInline get() = true
        override val fragmentClass = ProfileImageEditorFragment2::class.java
        override fun getFragmentClassFor(activity: MainActivity) = when {
            ActivityUtils.isTablet(activity, "mainActivity", "mainActivity.resources") -> HeadFragment::class.java
            else -> LoggedInHeadFragment::class.java
        }

        override fun isBackEnabled(activity: MainActivity) = !ActivityUtils.isTablet(activity, "mainActivity", "mainActivity.resources")

        /**
         * The tablet check is made on each call and not cached, so each method reflects the
         * activity's resources at the time it runs.
         */
        override fun getFragmentClassForActivity(activity: MainActivity) = when {
            ActivityUtils.isTablet(activity, "mainActivity", "mainActivity.resources") -> app.profile.image.ProfileImageEditorFragment::class.java
            else -> ProfileImageEditorActivityFragment::class.java
        }

        /**
         * Always padding plus 64dp, whatever the width.
         */
        override fun getYOffset(activity: MainActivity, width: Int, padding: Int, relatedViewHeight: Int): Int = padding + VideoMath.roundToInt(64 * TextDirections.density)
        override fun getXOffset(activity: MainActivity, width: Int, padding: Int, relatedViewHeight: Int): Int {
            // The slot left after padding, the related view and 320dp of content is clamped to
            // 175..280dp. With density 2, width 1200, padding 40 and related 100: 1200 - 40 - 100
            // - 640 = 420. That lies inside 350..560, so the result is 40 + 420 = 460.
            val contentWidth = 320 * TextDirections.density

            val maxPosition = 280 * TextDirections.density
            val minPosition = 175 * TextDirections.density

            // A narrow screen hits the floor: with density 2, width 800, padding 40 and related
            // 100, 800 - 40 - 100 - 640 = 20 is raised to 350, giving 390.
            var position = width - padding - relatedViewHeight - contentWidth
            if (position < minPosition) {
                position = minPosition
            } else if (position > maxPosition) {
                position = maxPosition
            }

            // The clamp runs on float pixels and rounding happens once, after it, so padding is
            // added to an exact int.
            return padding + VideoMath.roundToInt(position)
        }

        /**
         * The entry has no fields, so nothing is written.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = ParamsParcelCreator(4) as Parcelable.Creator<BackStackEntry>
        }
    }
}
