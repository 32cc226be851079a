/*
 * Describes the registration screen as a back-stack entry shown as a dialog. When it is built, the
 * registration fragment gets the pending registration's email in its arguments, and only that
 * pending registration is saved to a Parcel.
 */
package com.sellerex.id.ui.dorbevel.register

import android.os.Bundle
import android.os.Parcel
import com.sellerex.id.IdPendingRegistration
import app.dialogs2.FlowFragment
import com.sellerex.id.ui.MainActivity
import app.dialogs2.AnimatedFragment
import app.register.DorbeVelBackStackEntryCreator
import app.register.DorbeVelRegisterFragment
import app.ui.TextViewUtils

class DorbeVelRegisterFlowFragment {

    data class BackStackEntry(
        val pendingRegistration: IdPendingRegistration? = null
    ) : FlowFragment.BackStackEntry() {

        companion object {
            @JvmField
            val CREATOR = DorbeVelBackStackEntryCreator()
        }

        override val isInline: Boolean
            get() = false

        override val fragmentClass: Class<out AnimatedFragment> = DorbeVelRegisterFragment::class.java

        override fun getFragment(mainActivity: MainActivity): AnimatedFragment {
            return super.getFragment(mainActivity).apply {
                // With no pending registration the arguments stay as the base class set them;
                // otherwise the email is added to the existing bundle or to a new one.
                pendingRegistration?.let {
                    arguments = (arguments ?: Bundle()).apply {
                        putString("email", it.email)
                    }
                }
            }
        }

        override fun getFragmentForActivity(mainActivity: MainActivity): AnimatedFragment =
            TextViewUtils.createTitledFragment("register_progress_step_1",
                "register_progress_step_2",
                "register_progress_step_3",
                true)

        override fun isDialog(mainActivity: MainActivity): Boolean = true

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the one nullable value is written, so restoring reads a single Parcelable.
            dest.writeParcelable(pendingRegistration, flags)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
