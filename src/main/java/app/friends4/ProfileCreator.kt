/*
 * Rebuilds an IdProfile from a Parcel by reading its fields by position. The order and types of
 * the reads must therefore match the order in which the values were written. Longs become Dates,
 * and ints become booleans where any nonzero value means true. The two lists come from the
 * IdSystem and IdConnectedSystem creators.
 */
package app.friends4

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.model.IdAccountProtection
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.model.IdProfile
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.IdSystem
import org.json.JSONObject
import java.util.Date

class ProfileCreator : Parcelable.Creator<IdProfile> {
    /**
     * The social account and both lists are forced non-null with !! and throw if absent. The other
     * strings, the account protection and the final JSON may be null. When the last string is
     * present, it is parsed into a JSONObject, which throws JSONException on invalid JSON.
     */
    override fun createFromParcel(source: Parcel): IdProfile =
        IdProfile(
            source.readParcelable<IdSocialAccount>(IdSocialAccount::class.java.classLoader)!!,
            source.readString(),
            source.readLong().let(::Date),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readLong().let(::Date),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt() != 0,
            source.readInt() != 0,
            source.createTypedArrayList(IdSystem.CREATOR)!!,
            source
                .createTypedArrayList(IdConnectedSystem.CREATOR)!! as List<IdConnectedSystem>,
            source.readInt(),
            source.readInt() != 0,
            source.readString(),
            source.readParcelable(IdAccountProtection::class.java.classLoader),
            source.readString()?.let { JSONObject(it) }
        )

    /**
     * Every slot of the array starts as null.
     */
    override fun newArray(size: Int): Array<IdProfile?> = arrayOfNulls(size)

}
