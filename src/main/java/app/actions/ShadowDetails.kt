/*
 * Value type holding color, radius, corner radius and shape; it keys DrawableCache.bitmaps.
 */
package app.actions

data class ShadowDetails(
    val color: Int,
    val radius: Float,
    val cornerRadius: Float,
    val shape: Int
)
