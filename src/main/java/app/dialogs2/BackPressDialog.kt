/*
 * On back press, runs the host's optional onConfigured callback with the host, then dismisses the
 * host with its animation.
 */
package app.dialogs2

import android.app.Dialog
import androidx.fragment.app.FragmentActivity

class BackPressDialog(
    private val host: BaseConfirmDialogFragment,
    context: FragmentActivity,
    style: Int
) : Dialog(context, style) {
    override fun onBackPressed() {
        host.onConfigured?.invoke(host)
        host.dismissWithAnimation()
    }
}
