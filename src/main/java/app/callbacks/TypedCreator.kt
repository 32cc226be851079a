/*
 * Serves as the Parcelable.Creator for two types, picked by kind: 0 gives
 * PresentationInfo.AddFriends, and any other value gives SettingsFragment.BackStackEntry.
 */
package app.callbacks

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.PresentationInfo
import com.sellerex.id.ui.settings.SettingsFragment

class TypedCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any = when (kind) {
        // The parcel is never read. AddFriends is returned as is, and each other kind gets a new
        // BackStackEntry.
        0 -> PresentationInfo.AddFriends
        else -> SettingsFragment.BackStackEntry()
    }
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<PresentationInfo.AddFriends>(size)
        else -> arrayOfNulls<SettingsFragment.BackStackEntry>(size)
    } as Array<Any?>
}
