/*
 * Masks a frame's children by the alpha of a drawable. The mask is rendered once into a bitmap of
 * the view's size, and dispatchDraw draws that bitmap over the children with DST_IN, so child
 * pixels remain only where the mask is opaque. setMask and onSizeChanged both rebuild the bitmap
 * from the stored drawable at the measured size and recycle the previous bitmap. setMaskKey passes
 * a weakly referenced callback to the shared asset loader.
 */
package com.sellerex.id.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import java.lang.ref.WeakReference

/**
 * A variant of [FrameLayout] that allows the contents to be masked by a [Drawable].
 *
 * The mask can also be loaded by key by setting the `maskKey` attribute.
 */
open class MaskedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mask: Drawable? = null
    /**
     * Null until both a mask and a nonzero measured size exist; while it is null, children draw
     * unmasked.
     */
    private var maskBitmap: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = false
        xfermode = null
    }

    /**
     * DST_IN keeps the already drawn children and scales them by the mask's alpha.
     */
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

    /**
     * Both branches below give the view its own layer, so the DST_IN blend in dispatchDraw
     * combines with this view's pixels rather than with whatever lies behind it.
     */
    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.MaskedFrameLayout, defStyleAttr, 0).apply {
            try {
                // A maskKey attribute starts an image load during construction.
                getString(R.styleable.MaskedFrameLayout_maskKey)?.let { setMaskKey(it) }
            } finally {
                recycle()
            }
        }

        // Use hardware layers on API 28+ and
        // software layers on older API levels.
        setLayerType(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) View.LAYER_TYPE_HARDWARE
            else View.LAYER_TYPE_SOFTWARE,
            null
        )
    }

    private fun createMaskBitmap(mask: Drawable?): Bitmap? {
        // Uses the measured size, so this returns null before the first measure; onSizeChanged
        // builds the bitmap later.
        return if (mask != null && measuredWidth > 0 && measuredHeight > 0) {
            Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888).also { bitmap ->
                Canvas(bitmap).also { canvas ->
                    mask.setBounds(0, 0, measuredWidth, measuredHeight)
                    mask.draw(canvas)
                }
            }
        } else {
            null
        }
    }

    @Override
    final override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Draw the mask bitmap on top of the child views.
        maskBitmap?.let { bitmap ->
            val paint = this.paint
            // The xfermode is set only for the mask draw and cleared afterwards, so the paint is
            // left without it.
            paint.xfermode = xfermode
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            paint.xfermode = null
        }
    }

    @Override
    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero width or height keeps the previous bitmap instead of discarding it.
        if (w > 0 && h > 0) {
            // Regenerate the mask bitmap
            val mask = createMaskBitmap(mask)
            val oldMask = maskBitmap
            // The new bitmap is built before the old one is recycled; the isRecycled check avoids
            // recycling it twice.
            if (oldMask != null && !oldMask.isRecycled) {
                oldMask.recycle()
            }
            maskBitmap = mask
        }
    }

    fun setMask(mask: Drawable?) {
        // newDrawable gives a separate instance, so setBounds in createMaskBitmap does not move
        // the caller's drawable. A drawable without a constant state results in no mask.
        this.mask = mask?.constantState?.newDrawable()

        // Regenerate the mask bitmap
        val maskBitmap = createMaskBitmap(this.mask)
        val oldMask = this.maskBitmap
        if (oldMask != null && !oldMask.isRecycled) {
            oldMask.recycle()
        }
        this.maskBitmap = maskBitmap
        invalidate()
    }

    fun setMaskKey(key: String) {
        // The callback reaches the view only through a WeakReference, so a pending load does not
        // keep this view reachable.
        val maskCallback = MaskCallback(WeakReference(this))
        SupercellId.sharedServices.assets.loadImage(key, maskCallback)
    }
}
