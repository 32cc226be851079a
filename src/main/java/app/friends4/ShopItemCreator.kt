/*
 * Rebuilds an IdInfo from a parcel by reading a typed IdSystem list and then a string list, in
 * that order; a missing list throws.
 */
package app.friends4

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.model.IdInfo
import com.sellerex.id.model.IdSystem

class ShopItemCreator : Parcelable.Creator<IdInfo> {
    override fun createFromParcel(source: Parcel): IdInfo {
        return IdInfo(source.createTypedArrayList(IdSystem.CREATOR)!!, source.createStringArrayList()!!)
    }
    override fun newArray(size: Int): Array<IdInfo?> {
        return arrayOfNulls(size)
    }
}
