/*
 * Rebuilds a NormalizedError from a parcel by reading six strings in a fixed order, which must
 * match the order they were written in.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.util.NormalizedError

internal class NormalizedErrorCreator : Parcelable.Creator<NormalizedError> {
    override fun createFromParcel(source: Parcel): NormalizedError {
        val code = source.readString()!!
        val description = source.readString()!!
        val fallback = source.readString()!!
        val partOne = source.readString()
        val partTwo = source.readString()
        // Server codes exist only when both parts are present; a null required string throws at
        // its !!.
        val serverCodes = if (partOne != null && partTwo != null) partOne to partTwo else null
        val correlationId = source.readString()!!
        return NormalizedError(code, description, fallback, serverCodes, correlationId)
    }
    override fun newArray(size: Int): Array<NormalizedError?> = arrayOfNulls(size)
}
