package app.notification

import android.animation.ValueAnimator
import android.widget.ImageView
import com.sellerex.id.R

/**
 * Fades the two glows of the donation received dialog in, frame by frame, to the animated value.
 */
class FadeUpdateListener(private val dialog: DonationReceivedDialog) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val alpha = animation.animatedValue as Float
        dialog.findViewById<ImageView>(R.id.glow_one)?.alpha = alpha
        dialog.findViewById<ImageView>(R.id.glow_two)?.alpha = alpha
    }
}
