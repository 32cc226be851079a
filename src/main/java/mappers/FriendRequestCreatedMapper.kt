package mappers

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdSocialAccount

/**
 * Parcelable.Creator for IdSocialAccount (kind 1). Both slots are read in write order: a non-null
 * account id gives a Scid, otherwise the app account gives an AppAccount.
 */
class FriendRequestCreatedMapper(val kind: Int) : Parcelable.Creator<IdSocialAccount> {
    override fun createFromParcel(parcel: Parcel): IdSocialAccount {
        val accountId = parcel.readParcelable<AccountId>(AccountId::class.java.classLoader)
        val appAccount = parcel.readParcelable<IdAppAccount>(IdAppAccount::class.java.classLoader)
        return if (accountId != null) IdSocialAccount.Scid(accountId) else IdSocialAccount.AppAccount(appAccount!!)
    }

    override fun newArray(size: Int): Array<IdSocialAccount?> = arrayOfNulls(size)
}
