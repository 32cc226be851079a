/*
 * On back press, plays the cancel-button sound through the shared sound player, then dismisses the
 * host region list dialog with its animation.
 */
package app.dialogs2

import android.app.Dialog
import android.content.Context
import sound.SoundEffect
import com.sellerex.id.SupercellId

class CancelableDialog(
    private val host: RegionListDialog,
    context: Context,
    style: Int
) : Dialog(context, style) {
    override fun onBackPressed() {
        SupercellId.sharedServices.soundPlayer.playSound(SoundEffect.CANCEL_BUTTON_01)
        host.dismissWithAnimation()
    }
}
