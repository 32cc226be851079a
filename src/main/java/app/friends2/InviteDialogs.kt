/*
 * Helpers for dialogs on the invite screens. One builds a confirm dialog whose title, text and
 * button labels are given as localization keys in its arguments; another shows a tooltip anchored
 * to a view's on-screen rectangle through the activity. A small generic helper returns an array's
 * iterator.
 */
package app.friends2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.x_2
import app.dialogs2.ConfirmDialogFragment
import app.dialogs2.InfoDialogFragment
import app.dialogs2.TooltipFactory
import app.ui.rectOnScreen
import com.sellerex.id.R
import com.sellerex.id.ui.MainActivity

object InviteDialogs {

    fun <T> iterator(array: Array<T>): Iterator<T> {
        return array.iterator()
    }

    /**
     * Reuses an existing arguments bundle when present, so other keys in it survive, and adds or
     * overwrites the four localization keys.
     */
    fun createAccountConfirmDialog(): ConfirmDialogFragment {
        val fragment = ConfirmDialogFragment()
        val args = fragment.arguments ?: Bundle()
        args.putString("titleKey", "account_confirm_heading")
        args.putString("textKey", "account_confirm_description")
        args.putString("okButtonKey", "account_confirm_btn_confirm")
        args.putString("cancelButtonKey", "account_confirm_btn_cancel")
        fragment.arguments = args
        return fragment
    }

    fun showMyCodeInfoDialog(activity: MainActivity, anchorView: View) {
        val fragment = InfoDialogFragment.INITIAL
        val rect = anchorView.rectOnScreen
        val layout = R.layout.my_code_info_dialog_content
        val resources = activity.resources
        // The tooltip is placed from the anchor's screen rectangle and filled with the my-code
        // info layout; x_2.p receives the activity's resources.
        val dialogFragment = TooltipFactory.create(
            rect,
            layout,
            x_2.p(resources),
        )
        // Shown under the tag "popupDialog".
        activity.showDialog(dialogFragment, "popupDialog")
    }
}
