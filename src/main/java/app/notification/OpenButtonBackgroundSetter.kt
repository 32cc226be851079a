/*
 * Makes a nine-patch drawable from the bitmap with NinePatchFactory and sets it as the background
 * of the openButton inside the given view.
 */
package app.notification

import android.graphics.Bitmap
import android.view.View
import app.parcel.NinePatchFactory
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton

internal object OpenButtonBackgroundSetter : Function2<View, Bitmap, Unit> {
  override fun invoke(view: View, bitmap: Bitmap) {
    view.findViewById<WidthAdjustingMultilineButton>(R.id.openButton).background =
        NinePatchFactory.create(view.resources, bitmap)
  }
}
