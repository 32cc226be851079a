/*
 * Parcelable creator that rebuilds RtlViewPager.SavedState from a parcel and allocates empty
 * arrays of the requested size.
 */
package app.rtl

import android.os.Parcel
import android.os.Parcelable
import androidx.viewpager.widget.RtlViewPager

internal class RtlSavedStateCreator : Parcelable.ClassLoaderCreator<RtlViewPager.SavedState> {

    override fun newArray(size: Int): Array<RtlViewPager.SavedState?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(source: Parcel, loader: ClassLoader): RtlViewPager.SavedState {
        return RtlViewPager.SavedState(source, loader)
    }

    override fun createFromParcel(source: Parcel): RtlViewPager.SavedState {
        // When no loader is given, it falls back to the class loader of SavedState; the !! throws
        // if that loader is null.
        return createFromParcel(source, RtlViewPager.SavedState::class.java.classLoader!!)
    }

}
