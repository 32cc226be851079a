package app.dialogs2

import android.app.Dialog
import androidx.fragment.app.FragmentActivity

/**
 * Dialog whose back press goes to the owner's dismissWithAnimation instead of the default
 * immediate dismissal.
 */
class PopupDialog(val owner: AnimatedDialogFragment, activity: FragmentActivity, theme: Int) : Dialog(activity, theme) {
    override fun onBackPressed() {
        owner.dismissWithAnimation()
    }
}
