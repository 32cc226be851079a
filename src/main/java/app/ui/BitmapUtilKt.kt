/*
 * Bitmap helpers for avatar and flag images and an arrow icon. Avatars and flags are cut from
 * sprite atlases: a name or region code is looked up in a remote-configuration string list, and
 * its position becomes the cell index that cropAtlasCell maps to a row and column. Avatars are
 * then laid over a diagonal gradient by createGradientBitmap, flags are trimmed of empty columns
 * on the right, and the arrow is rasterized and mirrored for right-to-left layouts.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.actions.VectorIconDrawable
import app.contracts.TextDirections
import app.dialogs2.PaintFactory
import app.drawable.addLineTo
import app.drawable.moveTo
import app.drawable.scalePath
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import java.nio.ByteBuffer
import dialog.isRtl

/**
 * Fills a new bitmap of the source's size and config with a gradient from startColor at the
 * top-left corner to endColor at the bottom-right, then draws the source on top, so the gradient
 * shows wherever the source is transparent.
 */
fun createGradientBitmap(
    bitmap : Bitmap,
    startColor : Int,
    endColor : Int) : Bitmap {
    val gradientBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
    val canvas = Canvas(gradientBitmap)
    val paint = Paint().apply {
        isDither = true
        shader = LinearGradient(
            0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(),
            startColor, endColor, Shader.TileMode.CLAMP)
    }
    canvas.drawPaint(paint)
    canvas.drawBitmap(bitmap, 0f, 0f, null)
    return gradientBitmap
}

fun getAvatarBitmap(
    avatarAtlas: Drawable,
    name: String,
    startColor: Int,
    endColor: Int): Bitmap? {

    // A missing list and an unknown name both give -1, which returns null.
    val index = SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigKey.NAMES)?.indexOf(name) ?: -1
    if (index < 0) return null

    val avatarSize = 90
    val columnCount = 10

    val originalBitmap = cropAtlasCell(avatarAtlas, index, columnCount, avatarSize, avatarSize)
    return if (originalBitmap != null) createGradientBitmap(originalBitmap, startColor, endColor) else null
}

fun writeBitmapBuffer(bitmap: Bitmap, startColor: Int, endColor: Int, callback: (ByteArray?, Int, Int, Int) -> Unit) {
    val rowBytes = bitmap.rowBytes
    val height = bitmap.height
    // The buffer is sized from the source's rowBytes and height, and the gradient copy keeps the
    // same width, height and config. The callback receives the bytes, their count, the width and
    // the height.
    val totalBytes = rowBytes * height
    val buffer = ByteBuffer.allocate(totalBytes)
    createGradientBitmap(bitmap, startColor, endColor).copyPixelsToBuffer(buffer)
    callback(buffer.array(), totalBytes, bitmap.width, bitmap.height)
}

fun cropAtlasCell(
    atlas: Drawable,
    index: Int,
    columnsCount: Int,
    cellWidth: Int,
    cellHeight: Int): Bitmap? {

    if (index < 0 || atlas !is BitmapDrawable) return null

    val atlasBitmap = atlas.bitmap
    val col = index % columnsCount
    val row = index / columnsCount
    // Cells are given in nominal units and rescaled by the atlas's pixel width per column.
    // Example: an 1800-pixel atlas with 10 columns of 90-unit cells gives 180 / 90 = 2, so index
    // 23 (row 2, column 3) crops 180 by 180 pixels from x 540, y 360. Height reuses the width
    // factor.
    val density = atlasBitmap.width.toFloat() / columnsCount
    val scaledWidth = density / cellWidth
    val scaledHeight = scaledWidth

    return Bitmap.createBitmap(atlasBitmap,
        (col * cellWidth * scaledWidth).toInt(),
        (row * cellHeight * scaledHeight).toInt(),
        (cellWidth * scaledWidth).toInt(),
        (cellHeight * scaledHeight).toInt())
}

fun createFlagDrawable(regionCode: String, flagAtlas: Drawable, resources: Resources): BitmapDrawable? {
    val index = SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigKey.FLAG_REGIONS)?.indexOf(regionCode) ?: -1
    val flagBitmap = cropAtlasCell(
        flagAtlas,
        index,
        columnsCount = 15,
        cellWidth = 24,
        cellHeight = 16
    )

    flagBitmap?.let {
        var maxX = it.width - 1

        val w = it.width
        val pixels = IntArray(it.height * w)
        it.getPixels(pixels, 0, it.width, 0, 0, it.width, it.height)
        // Find the rightmost column that has a non-transparent pixel
        var breaking = false
        // A pixel counts as empty only when its whole ARGB value is 0; if no column has a nonempty
        // pixel, maxX stays at the last column and nothing is cropped.
        for (col in (it.width - 1) downTo 0) {
            for (row in (it.height - 1) downTo 0) {
                if (pixels[row * it.width + col] != 0) {
                    maxX = col
                    breaking = true
                    break
                }
            }
            if (breaking) {
                break
            }
        }

        var bitmapResult = it
        // For example, a 48-pixel-wide cell whose last nonempty column is 39 is cut to 40 pixels.
        if (maxX != it.width - 1) {
            bitmapResult = Bitmap.createBitmap(it, 0, 0, maxX + 1, it.height)
        }
        return BitmapDrawable(resources, bitmapResult)
    }

    return null
}

fun createRegisterArrow(context: Context): Bitmap {
    val path = Path().apply {
        // An open chevron pointing right, from (5, 1) to the tip at (9, 5.5) and back to (5, 10).
        moveTo(5, 1)
        addLineTo(9, 5.5f)
        addLineTo(5, 10)
        scalePath()
    }
    val paint = PaintFactory.createAntiAliasedPaint(
        true).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * TextDirections.density
        color = ContextCompat.getColor(context, R.color.text_blue)
    }
    val arrowDrawable = VectorIconDrawable("RegisterArrow", 14 * TextDirections.density, 14 * TextDirections.density, *arrayOf(
        path to paint))
    val arrowSize = context.resources.getDimensionPixelSize(R.dimen.authentication_register_now_arrow_size)
    val arrow = Bitmap.createBitmap(arrowSize, arrowSize, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(arrow)
    arrowDrawable.setBounds(0, 0, canvas.width, canvas.height)
    arrowDrawable.draw(canvas)
    // Mirror the arrow horizontally for right-to-left layouts
    val scale = if (SupercellId.isRtl()) -1f else 1f
    return Bitmap.createBitmap(arrow, 0, 0, arrow.width, arrow.height, Matrix().apply {
        postScale(scale, 1f)
    }, true)
}
