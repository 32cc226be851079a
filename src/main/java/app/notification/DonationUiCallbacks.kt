/*
 * Holds three UI callbacks in one Function2, picked by kind. SET_IMAGE puts a bitmap on a
 * ShapeableImageView, SHOW_ERROR shows an exception in an error dialog for a LoginConfirmFragment,
 * and RESET_REGISTRATION clears pending registration and moves to the next page. Both arguments
 * are cast with as, so a wrong pair throws ClassCastException, and every case returns Unit.
 */
package app.notification

import android.graphics.Bitmap
import androidx.recyclerview.widget.x_2.h
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.SupercellId
import app.register2.RegisterEnterPinFragment
import login2.LoginConfirmFragment

class DonationUiCallbacks(private val kind: Int) : Function2<Any?, Any?, Any> {

    companion object {
        val SET_IMAGE = DonationUiCallbacks(0)
        val SHOW_ERROR = DonationUiCallbacks(1)
        val RESET_REGISTRATION = DonationUiCallbacks(2)
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val view = p1 as ShapeableImageView
                val bitmap = p2 as Bitmap
                view.setImageBitmap(bitmap)
            }
            1 -> {
                val fragment = p1 as LoginConfirmFragment
                val error = p2 as Exception
                // No dialog appears when fragment.h() returns null.
                fragment.h()?.let { activity ->
                    activity.showErrorDialog(error, null)
                }
            }
            else -> {
                val fragment = p1 as RegisterEnterPinFragment
                val pin = p2 as String
                // Any kind other than 0 or 1 lands here. Registration state is cleared and the
                // shared services are updated and refreshed before the parent fragment, if
                // present, advances.
                SupercellId.clearPendingRegistration()
                SupercellId.updateSharedServices()
                SupercellId.sharedServices.refresh()
                fragment.parentFragmentType2?.nextPage()
            }
        }
        return Unit
    }
}
