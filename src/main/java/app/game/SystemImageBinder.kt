/*
 * Completes the fragment's requestJob with the on-screen rectangle of the stored image view,
 * ignoring the view passed to invoke.
 */
package app.game

import android.widget.ImageView
import kotlin.jvm.internal.Lambda
import app.ui.rectOnScreen

internal class SystemImageBinder(private val presenter: GameAccountDelegate, private val imageView: ImageView) : Lambda<Unit>(1), Function1<ImageView, Unit> {

    override fun invoke(view: ImageView) {
        (presenter.fragment as GameFragment).requestJob.complete(imageView.rectOnScreen)
    }
}
