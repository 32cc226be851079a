/*
 * Bitmaps, shadow offset, scale, horizontal start and end, y and duration for one animated icon,
 * plus a mutable animation position.
 */
package app.actions

import android.graphics.Bitmap

data class AnimatedIcon(
    val image: Bitmap,
    val large: Boolean,
    val shadowImage: Bitmap,
    val shadowOffset: Float,
    val scale: Float,
    val startX: Float,
    val endX: Float,
    val y: Float,
    val duration: Long,
    var animationPosition: Float
)
