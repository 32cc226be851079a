/*
 * Provides two shared two-argument callbacks. Mode 0 sets a QR bitmap on the invite fragment. Any
 * other mode adds a coroutine context element to a context.
 */
package app.friends2

import android.graphics.Bitmap
import android.widget.ImageView
import com.sellerex.id.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

class QrOrContextCombiner(private val mode: Int) : Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (mode) {
            0 -> {
                val fragment = p1 as InGameInviteFriendsFragment
                val bitmap = p2 as Bitmap
                val qrCodeView: ImageView? = fragment.view?.findViewById(R.id.qr_code)
                if (qrCodeView != null) {
                    qrCodeView.setImageBitmap(bitmap)
                }
                return Unit
            }
            else -> {
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // A copyable thread context element is copied for the child before it is added;
                // plus replaces any element with the same key.
                return if (element is CopyableThreadContextElement<*>) context.plus(element.copyForChild()) else context.plus(element)
            }
        }
    }

    companion object {
        @JvmField
        val qrImageSetter = QrOrContextCombiner(0)

        @JvmField
        val contextCombiner = QrOrContextCombiner(1)
    }
}
