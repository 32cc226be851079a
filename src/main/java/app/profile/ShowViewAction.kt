/*
 * Makes the transition's view visible if it is still referenced.
 */
package app.profile

import android.view.View

class ShowViewAction(private val owner: NewGameTransition) : Function0<Unit> {
    override fun invoke() {
        owner.viewRef.get()?.visibility = View.VISIBLE
    }
}
