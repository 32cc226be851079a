/*
 * Waits until the message wraps to at least three lines, then stops listening and schedules an
 * icon resize.
 */
package app.notification

import android.view.View
import android.widget.TextView
import com.sellerex.id.R

internal class MessageLayoutListener constructor(private val root: View) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Fewer lines, say 2, return here and keep the listener registered for later layouts.
        if (root.findViewById<TextView>(R.id.messageTextView).lineCount < MAX_LINE_COUNT) return
        root.findViewById<TextView>(R.id.messageTextView).removeOnLayoutChangeListener(this)
        // Posting runs IconResizeRunnable with root and 0 after the current layout pass rather
        // than during it.
        root.findViewById<TextView>(R.id.messageTextView).post(IconResizeRunnable(root, 0))
    }

    companion object {
        private const val MAX_LINE_COUNT = 3
    }
}
