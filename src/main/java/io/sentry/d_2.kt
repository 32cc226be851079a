package io.sentry

import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import androidx.core.content.ContextCompat

/**
 * Builds the layers of the vector icons.
 */
object d_2 {

    /**
     * Colours [paint] with the colour resource [color] and returns the layer that draws [path]
     * with [layerPaint].
     */
    @JvmStatic
    fun a(context: Context, color: Int, paint: Paint, path: Path, layerPaint: Paint): Pair<Path, Paint> {
        paint.color = ContextCompat.getColor(context, color)
        return Pair(path, layerPaint)
    }
}
