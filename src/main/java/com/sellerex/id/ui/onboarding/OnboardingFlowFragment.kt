/*
 * Describes the onboarding screen as a back stack entry. OnboardingPagerFragment is shown as a
 * dialog that keeps no back stack, under titles chosen from showInviteFriends, and the entry's
 * four fields can be written to a parcel.
 */
package com.sellerex.id.ui.onboarding

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.model.IdProfile
import app.dialogs2.BackStack
import app.dialogs2.FlowFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import app.ui.TextViewUtils
import onboarding.OnboardingPagerFragment
import parcels.OnboardingParcelCreator
import java.util.ArrayList

class OnboardingFlowFragment {
data class BackStackEntry(
    val profile: IdProfile,
    val backStackEntries: ArrayList<BackStack.Entry>,
    val skipIntro: Boolean,
    val showInviteFriends: Boolean
) : FlowFragment.BackStackEntry(), KParcelable {

    override val fragmentClass = OnboardingPagerFragment::class.java
    override val keepsBackStack: Boolean
        get() = false

    override fun isDialog(mainActivity: MainActivity) = true

    /**
     * When showInviteFriends is false, the third title key is null.
     */
    override fun getFragmentForActivity(mainActivity: MainActivity) = TextViewUtils.createTitledFragment(
        "onboarding_top_area_nickname",
        "onboarding_top_area_avatar",
        if (showInviteFriends) "onboarding_top_area_add_friends" else null,
        false
    )

    /**
     * Fields are written in the order profile, backStackEntries, skipIntro, showInviteFriends,
     * with each boolean as one byte (1 or 0); CREATOR must read them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(profile, flags)
        dest.writeList(backStackEntries)
        dest.writeByte(if (skipIntro) 1 else 0)
        dest.writeByte(if (showInviteFriends) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BackStackEntry> = OnboardingParcelCreator(3)
    }
}
}
