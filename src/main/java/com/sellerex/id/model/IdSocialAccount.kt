/*
 * Identifies a social account as either an AccountId (Scid) or an app account, and parcels
 * whichever one it holds. accountKey and formattedTag give a string key for either form.
 */
package com.sellerex.id.model

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.util.KParcelable
import mappers.FriendRequestCreatedMapper

sealed class IdSocialAccount : KParcelable {
    data class Scid(val scid: AccountId) : IdSocialAccount() {
        override val accountId: AccountId
            get() = scid
    }

    data class AppAccount(override val appAccount: IdAppAccount) : IdSocialAccount()

    open val accountId: AccountId? get() = null
    open val appAccount: IdAppAccount? get() = null

    /**
     * Exhaustive since the class is sealed: Scid gives its id's value, AppAccount the app
     * account's id.
     */
    val accountKey: String
        get() = when (this) {
            is Scid -> scid.value
            is AppAccount -> appAccount.id
        }

    /**
     * The tag shown for this account: the display form of its account id, else the app account id.
     */
    fun formattedTag(): String = accountId?.toDisplayString() ?: accountKey

    final override fun describeContents() = 0

    /**
     * Each variant leaves the other's property null, so exactly one of these two writes is
     * non-null.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(accountId, flags)
        dest.writeParcelable(appAccount, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdSocialAccount> = FriendRequestCreatedMapper(1)
    }
}
