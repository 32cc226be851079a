/*
 * Sets the bitmap on the view's iconView; when the view has no such child, the safe call does
 * nothing.
 */
package app.notification

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.sellerex.id.R

internal object IconBitmapSetter : Function2<View, Bitmap, Unit> {
    override fun invoke(p1: View, p2: Bitmap) {
        p1.findViewById<ImageView>(R.id.iconView)?.apply {
            setImageBitmap(p2)
        }
    }
}
