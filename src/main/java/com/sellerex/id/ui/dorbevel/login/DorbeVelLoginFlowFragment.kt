/*
 * Describes the login screen as a back-stack entry. It names LoginFragment as the screen class and
 * shows it as a dialog, not inline. It adds the login details to the fragment's arguments and
 * saves both constructor values to a Parcel.
 */
package com.sellerex.id.ui.dorbevel.login

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.IdLoginDetails
import app.dialogs2.FlowFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import app.dialogs2.AnimatedFragment
import app.ui.TextViewUtils
import dorbevel.BackStackEntryCreator
import dorbevel.LoginFragment

class DorbeVelLoginFlowFragment {

    data class BackStackEntry(
        val loginDetails: IdLoginDetails?, val forcedLogin: Boolean
    ) : FlowFragment.BackStackEntry(), KParcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = BackStackEntryCreator()
        }

        override val fragmentClass: Class<out AnimatedFragment> = LoginFragment::class.java

        override val isInline: Boolean
            get() = false

        override fun getFragment(mainActivity: MainActivity): AnimatedFragment {
            val fragment = super.getFragment(mainActivity)
            // Reuses any bundle the base class already attached, so its arguments survive next to
            // the added key; a null loginDetails is stored as null.
            val arguments = fragment.arguments ?: Bundle()

            arguments.putParcelable("loginDetails", loginDetails)
            fragment.arguments = arguments

            return fragment
        }

        override fun getFragmentForActivity(mainActivity: MainActivity): AnimatedFragment =
            TextViewUtils.createTitledFragment("log_in_progress_step_1",
                "log_in_progress_step_2",
                "log_in_progress_step_3",
                true)

        override fun isDialog(mainActivity: MainActivity): Boolean = true

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // Reading back has to follow this order: the details first, then forcedLogin as 1 for
            // true and 0 for false.
            writeParcelable(loginDetails, flags)
            writeInt(if (forcedLogin) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
