/*
 * Holds shared interpolators, most built with PathInterpolatorCompat.create(x1, y1, x2, y2) from
 * two cubic Bézier control points, so animations can reuse one instance instead of making their
 * own.
 */
package app.motion

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.animation.PathInterpolatorCompat

object Easings {
    val linear: Interpolator = PathInterpolatorCompat.create(0.0f, 1.0f, 0.0f, 1.0f)
    val easeIn: Interpolator = PathInterpolatorCompat.create(0.8f, 0.0f, 1.0f, 1.0f)
    @JvmField
    val easeOut: Interpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 0.2f, 1.0f)
    val easeInOut: Interpolator = PathInterpolatorCompat.create(0.42f, 0.0f, 0.58f, 1.0f)
    @JvmField
    val easeInOutSoft: Interpolator = PathInterpolatorCompat.create(0.6f, 0.62f, 0.0f, 1.0f)
    val easeInOutSharp: Interpolator = PathInterpolatorCompat.create(0.7f, 0.0f, 0.3f, 1.0f)
    @JvmField
    val overshoot: Interpolator = PathInterpolatorCompat.create(0.6f, 3.5f, 0.55f, 1.0f)
    val anticipate: Interpolator = PathInterpolatorCompat.create(0.6f, 1.7f, 0.55f, 1.0f)
    val linearInterpolator = LinearInterpolator()

    /** The getter Java callers use for [easeOut]. */
    fun getEaseOut(): Interpolator = easeOut
}
