package app.actions

import android.graphics.Paint
import android.graphics.Path

/**
 * Not a data class, so equality is by identity; it destructures into its three fields.
 */
class ShadowPath(
    val originalPath: Path,
    val path: Path,
    val paint: Paint
) {
    operator fun component1() = originalPath
    operator fun component2() = path
    operator fun component3() = paint
}
