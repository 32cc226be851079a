/*
 * An image view that draws a BitmapDrawable itself through a BitmapShader and an antialiased,
 * filtering Paint. It fills a rectangle inset by one density unit on every side. setImageDrawable
 * and the constructor rebuild the shader, and onDraw scales it to fit the inset rectangle. Any
 * drawable that is not a bitmap draws nothing, because onDraw returns without calling super.
 */
package com.sellerex.id.view

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.contracts.TextDirections

class EdgeAntialiasingImageView : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        // Kotlin fields are initialized after the super constructor returns, and that wipes out
        // any shader the setImageDrawable override set during it, so the shader is built again
        // here.
        shader = (drawable as? BitmapDrawable)?.let { bd ->
            BitmapShader(bd.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
    }

    private val paint = Paint()
    private var shader: BitmapShader? = null
    private val matrix = Matrix()

    override fun onDraw(canvas: Canvas?) {
        val bitmap = ((drawable as? BitmapDrawable) ?: return).bitmap
        val shader = shader ?: return

        // The inset is one density unit, for example 2 px at density 2, taken off each edge.
        val density = 1 * TextDirections.density
        val width = width - density * 2
        val height = height - density * 2

        matrix.reset()
        // For a wide bitmap, the scale fits the height and the image is centred horizontally. For
        // example, a 100x50 area and a 300x100 bitmap give a ratio of 0.5 and a scaled width of
        // 150, so the image is shifted by -25 and 25 px are cropped on each side.
        if (bitmap.width > bitmap.height) {
            val ratio = height / bitmap.height
            matrix.setScale(ratio, ratio)
            matrix.postTranslate((width - bitmap.width * ratio) * 0.5f, 0f)
        } else {
            val ratio = width / bitmap.width
            matrix.setScale(ratio, ratio)
            matrix.postTranslate(0f, (height - bitmap.height * ratio) * 0.5f)
        }
        // With CLAMP tiling, any part of the rectangle the scaled bitmap does not cover repeats
        // its edge pixels.
        shader.setLocalMatrix(matrix)

        paint.shader = shader
        // The canvas is translated by the inset, so the rectangle is drawn from 0,0 at the reduced
        // size.
        canvas?.save()
        canvas?.translate(density, density)
        canvas?.drawRect(0F, 0F, width, height, paint)
        canvas?.restore()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Without a BitmapDrawable the shader becomes null and onDraw draws nothing.
        shader = (drawable as? BitmapDrawable)?.let { bd ->
            BitmapShader(bd.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
    }
}
