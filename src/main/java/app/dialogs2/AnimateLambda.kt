/*
 * Runs one of two jobs, picked by kind. Kind 0 slides a fragment's view in horizontally, from half
 * its width off its resting place back to 0 over 350 ms, and does this only while the fragment is
 * added. Any other kind takes an exception and dispatches a RollBackRejectRequestAction for the
 * AccountId held in view.
 */
package app.dialogs2

import android.os.Build
import android.view.View
import app.friends3.FriendsRepository
import app.friends3.RollBackRejectRequestAction
import app.motion.Easings
import com.sellerex.id.model.AccountId
import androidx.core.view.ViewCompat
import kotlin.jvm.internal.Lambda

class AnimateLambda(
    private val kind: Int,
    private val target: Any,
    private val view: Any,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                arg as View
                val self = target as AnimatedFragment
                if (self.isAdded) {
                    val animatedView = view as View
                    // The sign of the start offset flips when ViewCompat.getLayoutDirection returns 1.
                    val sign = if (ViewCompat.getLayoutDirection(animatedView) == 1) -1f else 1f

                    // The start offset is only set when the view is at rest, so a view that is
                    // already offset keeps its current position and animates back from there.
                    if (animatedView.translationX == 0f) {
                        animatedView.translationX = sign * -0.5f * animatedView.width
                    }

                    animatedView.alpha = 1f
                    val anim = animatedView.animate().apply {
                        startDelay = 0L
                        duration = 350L
                        interpolator = Easings.easeInOut
                        translationX(0f)
                        // view.animate() returns the same animator for a view each time, so a
                        // listener left by an earlier animation is cleared here before this one
                        // starts.
                        setListener(null)
                        if (Build.VERSION.SDK_INT >= 21) setUpdateListener(null)
                    }
                    anim.start()
                }
            }

            else -> {
                // The exception is only cast and is not read; the rollback uses the account held
                // in view.
                arg as Exception
                (target as FriendsRepository).dispatch(RollBackRejectRequestAction(view as AccountId))
            }
        }
    }
}
