package filewalk

import android.graphics.Paint
import android.graphics.Path
import app.actions.VectorIconDrawable

/**
 * Builds a [VectorIconDrawable] from an array of path and paint pairs, drawn in array order.
 */
fun VectorIconDrawable(name: String, width: Float, height: Float, paths: Array<Pair<Path, Paint>>): VectorIconDrawable =
    VectorIconDrawable(name, width, height, *paths)
