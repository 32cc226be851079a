package app.game

import android.widget.ImageView
import kotlin.jvm.internal.Lambda
import ui.getRectOnScreen

class SystemImageBinder(private val presenter: GameListPresenter, private val imageView: ImageView) : Lambda<Unit>(1), Function1<ImageView, Unit> {

    /**
     * Ignores the passed view and completes with imageView's screen rectangle.
     */
    override fun invoke(view: ImageView) {
        (presenter.fragment as GameFragment).requestJob.complete(imageView.getRectOnScreen())
    }
}
