/*
 * Ignores its view argument and posts a SpringEntryTask for the stored view after delayMillis.
 */
package app.ui

import android.view.View

class PostDelayedAction(val view: View, val delayMillis: Long) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        view.postDelayed(SpringEntryTask(view), delayMillis)
    }
}
