package app.actions

import android.graphics.Paint
import android.graphics.Path

/**
 * Not a data class, so equality is by identity; only path may be null.
 */
class ShadowPath(
    val originalPath: Path,
    val path: Path?,
    val paint: Paint
)
