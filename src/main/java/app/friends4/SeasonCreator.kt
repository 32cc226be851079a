/*
 * Rebuilds an IdSeason from two longs read as epoch milliseconds. They are passed to the
 * constructor in the order read, so the writer must use the same order.
 */
package app.friends4

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.model.IdSeason
import java.util.Date

class SeasonCreator : Parcelable.Creator<IdSeason> {
  override fun createFromParcel(source: Parcel): IdSeason {
    return IdSeason(Date(source.readLong()), Date(source.readLong()))
  }

  override fun newArray(size: Int): Array<IdSeason?> {
    return arrayOfNulls(size)
  }
}
