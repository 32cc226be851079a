package com.sellerex.id.ui.lanrorex

import android.os.Bundle
import android.os.Parcel

import com.sellerex.id.IdLanroRexDetails
import app.dialogs2.FlowFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable

import lanrorex.AccountProtectionFlowFragment
import lanrorex.BackStackEntryCreator

import app.ui.TextViewUtils

import app.dialogs2.AnimatedFragment

/**
 * Entry for the enable flow, shown as a dialog rather than inline. details may be null.
 */
data class `LanroRexFlowFragment$BackStackEntry`(
    val details: IdLanroRexDetails?
) : FlowFragment.BackStackEntry(), KParcelable {

    override val isInline: Boolean
        get() = false

    override val fragmentClass: Class<out AnimatedFragment>
        get() = AccountProtectionFlowFragment::class.java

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
        // Progress header with three steps, one per string key, in this order.
        return TextViewUtils.createTitledFragment(
            "enable_account_protection_progress_step_1",
            "enable_account_protection_progress_step_2",
            "enable_account_protection_progress_step_3",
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
