/*
 * Bundles the horizontal and vertical stretchable Bounds lists with a content-area Rect.
 */
package app.actions

import android.graphics.Rect

data class NinePatchData(
    val stretchablePatchesX: List<Bounds>,
    val stretchablePatchesY: List<Bounds>,
    val contentArea: Rect
)
