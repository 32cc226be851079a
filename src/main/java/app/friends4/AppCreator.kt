/*
 * Rebuilds an IdApp from a Parcel by reading two strings in the order they were written.
 */
package app.friends4

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.model.IdApp

class AppCreator : Parcelable.Creator<IdApp> {
    /**
     * Each !! throws if that string was written as null.
     */
    override fun createFromParcel(source: Parcel): IdApp =
        IdApp(source.readString()!!, source.readString()!!)

    override fun newArray(size: Int): Array<IdApp?> = arrayOfNulls(size)
}
