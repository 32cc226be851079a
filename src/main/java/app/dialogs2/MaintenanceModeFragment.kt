/*
 * Defines the back stack entry for the maintenance screen, pairing MaintenanceBodyFragment with
 * MaintenanceHeadFragment and always presenting it as a dialog. On tablets it is hosted in
 * NavigationCloseFragment, otherwise in BaseNavigationFragment. It saves no state to its parcel.
 */
package app.dialogs2

import android.os.Parcel
import app.contracts.TextDirections
import app.dialogs2.ActivityUtils
import app.dialogs2.AnimatedFragment
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.BackStackEntryCreator
import app.dialogs2.BaseNavigationFragment
import app.dialogs2.MaintenanceHeadFragment
import app.dialogs2.NavigationCloseFragment
import kotlin.math.roundToInt
import com.sellerex.id.ui.MainActivity

sealed class MaintenanceModeFragment {

    class BackStackEntry : BackStack.Entry() {
        override val fragmentClass: Class<out AnimatedFragment> = MaintenanceBodyFragment::class.java

        override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> = MaintenanceHeadFragment::class.java

        /**
         * Same clamp as the flow entry but capped at a third of the available height; e.g. density
         * 2 and height 1600 give 780, capped to 533.33, rounded to 533.
         */
        override fun getYOffset(mainActivity: MainActivity, height: Int, parentHeight: Int, verticalMargin: Int): Int {
            val density = TextDirections.density
            val availableHeight = (height - parentHeight - verticalMargin).toFloat()
            val bottomMargin = availableHeight - 410f * density
            val minimalMargin = 70 * density
            val maxTopMargin = availableHeight / 3.0f

            val topMargin: Float = if (bottomMargin < minimalMargin) {
                minimalMargin
            } else if (bottomMargin > maxTopMargin) {
                maxTopMargin
            } else {
                bottomMargin
            }

            return topMargin.roundToInt() + parentHeight
        }

        /**
         * The tablet branch keeps the base default; only non-tablets get BaseNavigationFragment.
         */
        override fun getFragmentClassForActivity(mainActivity: MainActivity): Class<out AnimatedTransitionFragment> =
            if (ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) {
                NavigationCloseFragment::class.java
            } else {
                BaseNavigationFragment::class.java
            }

        override fun isDialog(mainActivity: MainActivity) = true

        override val isInline get() = false

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The entry has no state to write
        }

        companion object {
            @JvmField
            val CREATOR = BackStackEntryCreator()
        }
    }
}
