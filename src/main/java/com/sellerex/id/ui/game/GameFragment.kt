/*
 * Builds the back-stack entry for the app.game.GameFragment page from an optional profile and game
 * name. MainActivity asks the entry for its head, navigation, title and offsets, and each answer
 * depends on the device. On a tablet the entry uses HeadLoggedInFragment and
 * NavigationBackFragment2 and back is off. On other devices it uses GameHeadFragment and
 * BaseNavigationFragment and back is on. The profile and then the name are parceled, and CREATOR
 * reads them back in that same order.
 */
package com.sellerex.id.ui.game

import android.os.Parcel
import androidx.recyclerview.widget.x_2
import com.sellerex.id.model.IdProfile
import app.dialogs2.BackStack
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.parcelCreator
import app.contracts.TextDirections
import app.dialogs2.ActivityUtils
import app.dialogs2.AnimatedFragment
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.BaseNavigationFragment
import app.dialogs2.HeadLoggedInFragment
import app.dialogs2.NavigationBackFragment2
import app.game.GameHeadFragment
import app.profile.VideoMath

class GameFragment {
data class BackStackEntry(
    val profile: IdProfile?,
    val gameName: String?
) : BackStack.Entry(), KParcelable {
    val closable: Boolean get() = true
    override val fragmentClass: Class<out AnimatedFragment> get() = app.game.GameFragment::class.java
    /**
     * Back is offered only off tablets, which matches the non-tablet head and navigation chosen
     * below.
     */
    override fun isBackEnabled(mainActivity: MainActivity): Boolean =
            ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources").not()

    override fun getFragmentClassForActivity(mainActivity: MainActivity): Class<out AnimatedTransitionFragment> =
            if (ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) {
                NavigationBackFragment2::class.java
            } else {
                BaseNavigationFragment::class.java
            }

    override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> =
            if (ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) {
                HeadLoggedInFragment::class.java
            } else {
                GameHeadFragment::class.java
            }

    /**
     * When x_2.p(resources) is true there is no title. Otherwise the title is a .png file name
     * built from gameName, so "abc" gives "gp_head_bg_abc.png".
     */
    override fun getTitle(mainActivity: MainActivity): String? = if (x_2.p(mainActivity.resources)) {
        null
    } else {
        "gp_head_bg_$gameName.png"
    }

    /**
     * The top offset and the x offset are both left to TextDirections, which gets the three
     * incoming values unchanged.
     */
    override fun getTopOffset(
        mainActivity: MainActivity,
        statusBarHeight: Int, actionBarSize: Int,
        defaultOffset: Int
    ): Int = TextDirections.thresholdOffset(
        statusBarHeight, actionBarSize, defaultOffset
    )

    /**
     * The vertical offset is a base scaled by TextDirections.density, rounded, plus actionBarSize.
     * The base is 80 when x_2.r(resources) is true and 150 otherwise. At density 2 with a 112 px
     * action bar, that gives 160 + 112 = 272 or 300 + 112 = 412.
     */
    override fun getYOffset(
        mainActivity: MainActivity,
        statusBarHeight: Int,
        actionBarSize: Int,
        defaultOffset: Int
    ): Int = (if (x_2.r(mainActivity.resources)) {
        VideoMath.roundToInt(80 * TextDirections.density)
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

    override fun describeContents(): Int = 0

    /**
     * The profile is written first, then the game name. CREATOR reads them in this order, so
     * changing one side means changing the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(profile, flags)
        dest.writeString(gameName)
    }

    override fun toString(): String = "BackStackEntry(profile=$profile, gameName=$gameName)"

    companion object {
        /**
         * IdProfile's class loader lets readParcelable rebuild the nested profile, and a null
         * profile written above reads back as null.
         */
        @JvmField
        val CREATOR = parcelCreator { parcel ->
            val profile = parcel.readParcelable<IdProfile>(IdProfile::class.java.classLoader)
            val gameName: String? = parcel.readString()
            BackStackEntry(profile, gameName)
        }
    }

}
}
