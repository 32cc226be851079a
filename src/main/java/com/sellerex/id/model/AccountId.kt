package com.sellerex.id.model

import android.os.Parcel
import app.parcel.AccountParcelCreator
import com.sellerex.id.util.KParcelable

/**
 * The account id (scid) of a player; equal ids mean the same account.
 */
data class AccountId(val value: String) : KParcelable {

    /**
     * What is shown for an account whose name is not known.
     */
    fun toDisplayString(): String = value

    /**
     * Only the id string is written, which is what CREATOR reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = AccountParcelCreator(1)
    }
}
