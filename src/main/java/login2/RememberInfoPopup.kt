/*
 * Builds a tooltip with the remember-me info layout, anchored at the view's on-screen rect, and
 * shows it under the "popupDialog" tag.
 */
package login2

import android.view.View
import app.dialogs2.TooltipFactory
import app.ui.rectOnScreen
import com.sellerex.id.R
import com.sellerex.id.ui.MainActivity

fun MainActivity.showRememberInfoDialog(view: View) {
    val dialogFragment = TooltipFactory.create(
            view.rectOnScreen,
            R.layout.remember_me_info_dialog_content
    )

    showDialog(dialogFragment, "popupDialog")
}
