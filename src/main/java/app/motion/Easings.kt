package app.motion

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import f0.DonationAcceptedMapper

/**
 * Each interpolator is built once, when Easings is first accessed, and shared by all callers.
 */
object Easings {
    val linear: Interpolator = DonationAcceptedMapper.create(0.0f, 1.0f, 0.0f)
    val easeIn: Interpolator = DonationAcceptedMapper.create(0.8f, 0.0f, 1.0f)
    val easeOut: Interpolator = DonationAcceptedMapper.create(0.0f, 0.0f, 0.2f)
    val easeInOut: Interpolator = DonationAcceptedMapper.create(0.42f, 0.0f, 0.58f)
    val easeInOutSoft: Interpolator = DonationAcceptedMapper.create(0.6f, 0.62f, 0.0f)
    val easeInOutSharp: Interpolator = DonationAcceptedMapper.create(0.7f, 0.0f, 0.3f)
    val overshoot: Interpolator = DonationAcceptedMapper.create(0.6f, 3.5f, 0.55f)
    val anticipate: Interpolator = DonationAcceptedMapper.create(0.6f, 1.7f, 0.55f)
    /**
     * The platform LinearInterpolator, kept separate from linear above.
     */
    val linearInterpolator = LinearInterpolator()
}
