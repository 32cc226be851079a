/*
 * Holds a bitmap with its left and top offsets and bounds size.
 */
package app.actions

import android.graphics.Bitmap

data class CacheValue(
    val bitmap: Bitmap,
    val left: Float,
    val top: Float,
    val boundsWidth: Int,
    val boundsHeight: Int
)
