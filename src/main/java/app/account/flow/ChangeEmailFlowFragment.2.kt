package app.account.flow

import app.account.flow.ChangeEmailCreator
import accountflow.ChangeEmailMainFragment
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.IdChangeEmailDetails
import app.dialogs2.FlowFragment.BackStackEntry as FlowBackStackEntry
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import app.dialogs2.AnimatedFragment
import app.ui.TextViewUtils

sealed class ChangeEmailFlowFragment {

    data class BackStackEntry(val changeEmailDetails: IdChangeEmailDetails?) : FlowBackStackEntry(), KParcelable {

        private val fragmentClass: Class<out AnimatedFragment> = ChangeEmailMainFragment::class.java

        override fun isInline() = false

        override fun getFragmentClass() = fragmentClass

        /**
         * The activity fragment is a titled step fragment built from three progress string keys
         * rather than the head class. getFragmentClassFor still feeds the key.
         */
        override fun getFragmentForActivity(mainActivity: MainActivity): AnimatedFragment {
            return TextViewUtils.createTitledFragment("change_email_progress_step_1",
                    "change_email_progress_step_2", "change_email_progress_step_3", true)
        }

        override fun getFragment(mainActivity: MainActivity): AnimatedFragment {
            val dialog = super.getFragment(mainActivity)
            // Arguments already on the fragment are kept and extended. A null changeEmailDetails
            // is stored as null under the key.
            val arguments = dialog.arguments ?: Bundle()
            arguments.putParcelable("changeEmailDetails", changeEmailDetails)
            dialog.arguments = arguments
            return dialog
        }

        override fun isDialog(mainActivity: MainActivity) = true

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeParcelable accepts null, so entries without details still parcel.
            dest.writeParcelable(changeEmailDetails, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BackStackEntry> = ChangeEmailCreator()
        }
    }
}
