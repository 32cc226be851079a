/*
 * Sets the backgroundView frame's background to a nine-patch drawable that NinePatchFactory builds
 * from the given bitmap and the view's resources.
 */
package app.notification

import android.graphics.Bitmap
import android.view.View
import app.parcel.NinePatchFactory
import com.sellerex.id.R
import com.sellerex.id.view.RoundedFrameLayout

internal object BackgroundBitmapSetter : Function2<View, Bitmap, Unit> {
    override fun invoke(p1: View, p2: Bitmap) {
        p1.findViewById<RoundedFrameLayout>(R.id.backgroundView).background = NinePatchFactory.create(p1.resources, p2)
    }
}
