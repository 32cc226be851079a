/*
 * Runs action once after the next layout: the first layout change unregisters this listener and
 * posts an AfterLaidOutTask for view and action.
 */
package app.ui

import android.view.View

internal class LayoutChangeOnce(
    private val view: View,
    private val action: (View) -> Unit,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        this.view.removeOnLayoutChangeListener(this)
        this.view.post(AfterLaidOutTask(this.view, action))
    }
}
