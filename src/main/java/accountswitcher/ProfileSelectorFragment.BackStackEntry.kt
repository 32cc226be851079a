package accountswitcher

import android.os.Parcel
import android.os.Parcelable
import accountswitcher.EntryCreator
import accountswitcher.LandscapeBackOrCloseFragment
import accountswitcher.NavigationBaseFragment
import accountswitcher.ProfileSelectorHeadFragment
import app.dialogs2.BackStack
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import app.dialogs2.ActivityUtils

class ProfileSelectorFragment {
    /**
     * A dialog that can always be dismissed. It is inline only when slideOnEnter is set.
     */
    data class BackStackEntry(val isForcedLogin: Boolean = false, val slideOnEnter: Boolean = false) : BackStack.Entry(), KParcelable {
        override val isDialog get() = true
        override fun dismissible(activity: MainActivity) = true
        override val isInline get() = slideOnEnter
        override val fragmentClass get() = accountswitcher.ProfileSelectorFragment::class.java
        override fun getFragmentClassFor(activity: MainActivity) = ProfileSelectorHeadFragment::class.java
        override fun getFragmentClassForActivity(activity: MainActivity) = when {
            ActivityUtils.isTablet(activity, "mainActivity", "mainActivity.resources") -> LandscapeBackOrCloseFragment::class.java
            else -> NavigationBaseFragment::class.java
        }

        /**
         * Multiply happens before integer division, so width 1000 gives 333.
         */
        override fun getYOffset(activity: MainActivity, width: Int, padding: Int, relatedViewHeight: Int): Int = width * 1 / 3

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // isForcedLogin is stored as 1 or 0.
            dest.writeInt(if (isForcedLogin) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = EntryCreator()
        }
    }
}
