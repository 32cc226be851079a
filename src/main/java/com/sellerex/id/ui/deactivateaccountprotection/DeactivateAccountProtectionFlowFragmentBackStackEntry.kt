package com.sellerex.id.ui.deactivateaccountprotection

import android.os.Bundle
import android.os.Parcel

import com.sellerex.id.IdDeactivateAccountProtectionDetails
import app.dialogs2.FlowFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable

import deactivate.BackStackEntryCreator
import app.deactivate.DeactivateAccountProtectionFlowFragment

import app.ui.TextViewUtils

import app.dialogs2.AnimatedFragment

/**
 * Entry for the deactivation flow, shown as a dialog rather than inline. details may be null.
 */
data class `DeactivateAccountProtectionFlowFragment$BackStackEntry`(
    val details: IdDeactivateAccountProtectionDetails?
) : FlowFragment.BackStackEntry(), KParcelable {

    override val isInline: Boolean
        get() = false

    override val fragmentClass: Class<out AnimatedFragment>
        get() = DeactivateAccountProtectionFlowFragment::class.java

    override fun getFragment(mainActivity: MainActivity): AnimatedFragment {
        // Any arguments the base fragment already set are kept, and "details" is added alongside
        // them instead of replacing the bundle.
        return super.getFragment(mainActivity).apply {
            val args = arguments ?: Bundle()
            args.putParcelable("details", details)
            arguments = args
        }
    }

    override fun getFragmentForActivity(mainActivity: MainActivity): AnimatedFragment {
        // Progress header with two steps. The third step slot is passed as null.
        return TextViewUtils.createTitledFragment(
            "disable_account_protection_progress_step_1",
            "disable_account_protection_progress_step_2",
            null,
            showProgress = true
        )
    }

    override fun isDialog(mainActivity: MainActivity): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "BackStackEntry(details=$details)"
    }

    /**
     * Only details is parcelled. A null details is written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(details, flags)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = BackStackEntryCreator()
    }
}
