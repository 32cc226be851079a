/*
 * Defines how the login screen is opened from the back stack. The nested entry shows LoginFragment
 * as a dialog that keeps no back stack and passes loginDetails to it through fragment arguments.
 * The entry can also be written to a parcel.
 */
package com.sellerex.id.ui.login

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.IdLoginDetails
import app.dialogs2.FlowFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import app.callbacks.InviteAndLoginParcelCreator
import app.dialogs2.AnimatedFragment
import app.ui.TextViewUtils
import login2.LoginFragment

class LoginFlowFragment {
data class BackStackEntry(
    val loginDetails: IdLoginDetails?,
    val forcedLogin: Boolean
) : FlowFragment.BackStackEntry(), KParcelable {
    override val fragmentClass = LoginFragment::class.java
    override val keepsBackStack: Boolean
        get() = false

    override fun isDialog(mainActivity: MainActivity) = true

    override fun getFragmentForActivity(mainActivity: MainActivity): AnimatedFragment {
        return TextViewUtils.createTitledFragment(
            "log_in_progress_step_1",
            "log_in_progress_step_2",
            "log_in_progress_step_3",
            true
        )
    }

    /**
     * Adds loginDetails under "loginDetails" to any arguments the base fragment already has.
     */
    override fun getFragment(mainActivity: MainActivity) = super.getFragment(mainActivity).apply {
        val args = arguments ?: Bundle()
        args.putParcelable("loginDetails", loginDetails)
        arguments = args
    }

    /**
     * The parcel layout is loginDetails, then forcedLogin as an int, 1 for true and 0 for false;
     * CREATOR must read both in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(loginDetails, flags)
        dest.writeInt(if (forcedLogin) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any> = InviteAndLoginParcelCreator(2)
    }
}
}
