package app.authentication

import android.os.Parcel
import android.os.Parcelable
import app.authentication.AuthHeadFragment
import authentication.AuthMainFragment
import app.authentication.AuthNavigationFragment
import app.dialogs2.BackStack.Entry
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import app.contracts.TextDirections
import app.dialogs2.ActivityUtils
import app.dialogs2.AnimatedFragment
import app.dialogs2.AnimatedTransitionFragment
import kotlin.math.roundToInt
import app.parcel.AccountParcelCreator

class AuthenticationFragment {


    /**
     * showBackButton is the only property, so it alone decides equality, the inline flag and the
     * parceled state.
     */
    data class BackStackEntry(val showBackButton: Boolean = false) : Entry(), KParcelable {

        private val fragmentClass: Class<out AnimatedFragment> = AuthMainFragment::class.java

        override fun isTransparent() = true
        override fun isInline() = showBackButton

        override fun getFragmentClass() = fragmentClass

        /**
         * Tablets keep the base container. Other devices use AuthNavigationFragment.
         */
        override fun getFragmentClassForActivity(mainActivity: MainActivity): Class<out AnimatedTransitionFragment> =
            if (ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) {
                super.getFragmentClassForActivity(mainActivity)
            } else {
                AuthNavigationFragment::class.java
            }

        override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> = AuthHeadFragment::class.java

        /**
         * All values are integer pixels. The lower bound lies halfway between 65dp and the free
         * height, and the upper bound is two thirds of it. At density 1 with 900 free pixels the
         * margin is 660, the lower bound 482 and the upper 600, so 600 is used. With 600 free, 360
         * lies within 332–400 and is kept.
         */
        override fun getYOffset(mainActivity: MainActivity, height: Int, parentHeight: Int, verticalMargin: Int): Int {
            val minimalMargin = (65 * TextDirections.density).roundToInt()
            val availableHeight = height - parentHeight - verticalMargin
            val bottomMargin = availableHeight - (240 * TextDirections.density).roundToInt()
            val minTopMargin = (availableHeight - minimalMargin) / 2 + minimalMargin
            val maxTopMargin = availableHeight * 2 / 3

            val topMargin = if (bottomMargin < minTopMargin) {
                minTopMargin
            } else if (bottomMargin > maxTopMargin) {
                maxTopMargin
            } else {
                bottomMargin
            }
            return parentHeight + topMargin
        }

        override fun isDialog(mainActivity: MainActivity) = true

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The flag is written as a single byte, 1 or 0, and the creator must read it back the
            // same way.
            dest.writeByte(if (showBackButton) 1.toByte() else 0.toByte())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = AccountParcelCreator(2)
        }
    }
}
