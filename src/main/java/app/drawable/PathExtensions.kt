/*
 * Each function forwards to the VectorPathKt static of the same name, passing its receiver first,
 * so its effect on the Path, or its returned string, is exactly what that static gives.
 */
package app.drawable

import android.graphics.Path
import android.graphics.PointF
import com.sellerex.id.IdConfiguration
import java.util.Locale

// Receiver forms of the statics in VectorPathKt, for Kotlin callers.

fun Path.addCubicTo(x1: Number, y1: Number, x2: Number, y2: Number, x: Number, y: Number) =
    VectorPathKt.addCubicTo(this, x1, y1, x2, y2, x, y)

fun Path.addInterpolatedLine(start: PointF, end: PointF, fraction: Float) =
    VectorPathKt.addInterpolatedLine(this, start, end, fraction)

fun Path.addLineTo(x: Number, y: Number) = VectorPathKt.addLineTo(this, x, y)

fun Path.addQuadTo(x1: Int, y1: Int, x: Int, y: Int) = VectorPathKt.addQuadTo(this, x1, y1, x, y)

fun Path.addRelativeHorizontalLine(dx: Float) = VectorPathKt.addRelativeHorizontalLine(this, dx)

fun Path.addRelativeLine(dx: Number, dy: Number) = VectorPathKt.addRelativeLine(this, dx, dy)

fun Path.addRelativeMove(dx: Int, dy: Int) = VectorPathKt.addRelativeMove(this, dx, dy)

fun Path.addRelativeQuadTo(dx1: Int, dy1: Int, dx: Int, dy: Int) = VectorPathKt.addRelativeQuadTo(this, dx1, dy1, dx, dy)

fun Path.moveTo(x: Number, y: Number) = VectorPathKt.moveTo(this, x, y)

/**
 * Takes no factor, so any scale comes from inside VectorPathKt.scalePath itself.
 */
fun Path.scalePath() = VectorPathKt.scalePath(this)

/**
 * Extends Locale and IdConfiguration, not Path, yet forwards to the same helper class.
 */
fun Locale.localeTag(): String = VectorPathKt.localeTag(this)

fun IdConfiguration.userAgent(): String = VectorPathKt.userAgent(this)
