/*
 * Shared two-argument callbacks picked by kind, each casting its arguments to the types its branch
 * needs.
 */
package app.friends

import android.graphics.Rect
import androidx.recyclerview.widget.x_2
import app.profile.GameVideoView
import com.sellerex.id.ui.MainActivity
import kotlin.jvm.internal.Lambda

/**
 * Basic lambda callbacks: kind 0 shows an error, kind 1 sets the game logo frame.
 */
class UiResultHandler(val kind: Int) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(receiver: Any?, value: Any?) {
        when (kind) {
            0 -> {
                val fragment = receiver as DonateFragment
                val error = value as Exception
                // When no MainActivity comes back, the error is dropped without a dialog.
                val activity: MainActivity? = x_2.h(fragment)
                activity?.showErrorDialog(error, null)
            }
            else -> {
                val gameVideoView = receiver as GameVideoView
                val frameOnScreen = value as Rect
                gameVideoView.gameLogoFrameOnScreen = frameOnScreen
            }
        }
    }

    companion object {
        @JvmField
        val failHandler = UiResultHandler(0)

        /**
         * successHandler is kind 1, so it expects a GameVideoView and a Rect.
         */
        @JvmField
        val successHandler = UiResultHandler(1)
    }
}
