package app.ui

import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable text span that runs an action
 */
class ActionClickableSpan(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Runs the action on every click and ignores the clicked view.
        action.invoke()
    }
}
