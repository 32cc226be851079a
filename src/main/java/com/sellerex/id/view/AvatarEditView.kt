/*
 * Draws a round avatar: a gradient background, then a portrait cut from a shared atlas image or a
 * loaded bitmap, with everything outside a circle erased. The atlas loads asynchronously after
 * construction, so setAvatar only remembers the name until setAtlas replays it. onSizeChanged
 * builds the circle mask and two animators that move imagePosition and bgPosition from minus the
 * width to 0, redrawing each frame. setAvatar and setBackgroundGradient start them when given a
 * slide direction, and onDraw reads the positions to place old and new content side by side.
 */
package com.sellerex.id.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.t0_2
import com.sellerex.id.SupercellId
import app.contracts.TextDirections
import androidx.core.view.animation.PathInterpolatorCompat
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.roundToInt
import app.ui.ImageLoader
import app.ui.RemoteConfigKey

/**
 * Simplified view for displaying an avatar image with a variable background.
 */
@Keep
class AvatarEditView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    companion object {
        /**
         * Preferred side in density-independent units; onMeasure multiplies it by the screen
         * density.
         */
        const val INTRINSIC_POINT_SIZE = 160

        const val ANIMATION_DURATION = 200L
    }

    private var atlas: Drawable? = null
    internal var currentBackground: GradientDrawable? = null
    private var exitingBackground: GradientDrawable? = null
    private var currentImage: Bitmap? = null
    private var exitingImage: Bitmap? = null
    /**
     * ObjectAnimator sets these by the names "imagePosition" and "bgPosition", so both properties
     * must stay public and keep their names.
     */
    var imagePosition = 0.0f
    var bgPosition = 0.0f
    private var avatarName = ""
    private val canvasBounds = Rect()
    private val currentImageBounds = Rect()
    private val exitingImageBounds = Rect()
    private val enteringBgBounds = Rect()

    internal var imageAnimationState = SlideDirection.NONE
    internal var bgAnimationState = SlideDirection.NONE

    private var animateBg: ObjectAnimator? = null
    private var animateImage: ObjectAnimator? = null

    private lateinit var maskPaint: Paint
    private lateinit var maskPath: Path

    init {
        maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        maskPath = Path()

        SupercellId.sharedServices.assets.loadImage("portraits.png", AtlasSetter(this))

        // A software layer gives the view its own bitmap for the CLEAR mask drawn in onDraw to
        // erase.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    internal fun setAtlas(atlas: Drawable?) {
        this.atlas = atlas
        // A name set before the atlas arrived is applied now; setAvatarBitmap empties the name so
        // a custom bitmap is not replaced here.
        if (avatarName.isNotEmpty()) {
            setAvatar(avatarName)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null)
            return

        super.onDraw(canvas)
        // All four rectangles restart from the full clip bounds each frame, and then only the
        // sliding ones are moved.
        canvas.getClipBounds(canvasBounds)
        canvas.getClipBounds(currentImageBounds)
        canvas.getClipBounds(exitingImageBounds)
        canvas.getClipBounds(enteringBgBounds)

        // Slides only while an animation runs, an old background exists and the position has not
        // reached 0; otherwise the current background fills the view.
        if (currentBackground != null && bgAnimationState != SlideDirection.NONE && bgPosition != 0.0f && exitingBackground != null) {
            if (bgAnimationState == SlideDirection.FROM_LEFT) {
                // With width 200 and bgPosition -200 at the start, FROM_LEFT places the new
                // background at -200..0, just off the left edge, and it moves to 0..200; the other
                // direction starts at 200..400.
                enteringBgBounds.left = bgPosition.toInt()
                enteringBgBounds.right = width + enteringBgBounds.left
            } else {
                enteringBgBounds.left = -bgPosition.toInt()
                enteringBgBounds.right = width + enteringBgBounds.left
            }

            exitingBackground?.let {
                it.bounds = canvasBounds
                it.draw(canvas)
            }
            currentBackground?.let {
                it.bounds = enteringBgBounds
                // This sets the shape on the drawable itself, so it stays oval after the slide
                // ends.
                it.shape = GradientDrawable.OVAL
                it.draw(canvas)
            }
        } else {
            currentBackground?.let {
                it.bounds = canvasBounds
                it.draw(canvas)
            }
        }

        currentImage?.let { currentBitmap ->
            val exitingBitmap = exitingImage

            if (imageAnimationState != SlideDirection.NONE && imagePosition != 0.0f && exitingBitmap != null) {
                if (imageAnimationState == SlideDirection.FROM_LEFT) {
                    // With width 200 and imagePosition -50, FROM_LEFT gives the new image -50..150
                    // and the old one 150..350; the other direction gives 50..250 and -150..50, so
                    // the two always touch.
                    currentImageBounds.left = imagePosition.toInt()
                    currentImageBounds.right = width + currentImageBounds.left
                    exitingImageBounds.left = currentImageBounds.right
                    exitingImageBounds.right = width + exitingImageBounds.left
                } else {
                    currentImageBounds.left = -imagePosition.toInt()
                    currentImageBounds.right = width + currentImageBounds.left
                    exitingImageBounds.right = currentImageBounds.left
                    exitingImageBounds.left = exitingImageBounds.right - width
                }

                canvas.drawBitmap(currentBitmap, null, currentImageBounds, null)
                canvas.drawBitmap(exitingBitmap, null, exitingImageBounds, null)
            } else {
                canvas.drawBitmap(currentBitmap, null, canvasBounds, null)
            }
        }

        maskPath.moveTo(0f, 0f)
        // Even-odd fill leaves the circle as a hole in the wide rectangle, so the CLEAR paint
        // erases only the area outside the circle. Before the first onSizeChanged the path is
        // empty and nothing is erased.
        canvas.drawPath(maskPath, maskPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var desiredDimension: Float

        val widthSpec = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightSpec = View.MeasureSpec.getMode(heightMeasureSpec)

        // EXACTLY takes the given size, AT_MOST clamps it between 1 and the preferred size, and
        // UNSPECIFIED takes the preferred size. With density 2 the preferred size is 320, so
        // AT_MOST 500 gives 320 and AT_MOST 200 gives 200.
        val widthSize = when (widthSpec) {
            View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(widthMeasureSpec)

            View.MeasureSpec.AT_MOST -> {
                desiredDimension = INTRINSIC_POINT_SIZE * TextDirections.density
                ((View.MeasureSpec.getSize(widthMeasureSpec).toFloat()).coerceAtLeast(1f)).coerceAtMost(
                    desiredDimension
                ).roundToInt()
            }

            else -> (INTRINSIC_POINT_SIZE * TextDirections.density).roundToInt()
        }

        val heightSize = when (heightSpec) {
            View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(heightMeasureSpec)

            View.MeasureSpec.AT_MOST -> {
                desiredDimension = INTRINSIC_POINT_SIZE * TextDirections.density
                (View.MeasureSpec.getSize(heightMeasureSpec).toFloat()).coerceAtLeast(1f).coerceAtMost(
                    desiredDimension
                ).roundToInt()
            }

            else -> (INTRINSIC_POINT_SIZE * TextDirections.density).roundToInt()
        }

        // The view is always square: the width wins when its mode is EXACTLY or AT_MOST, and the
        // height is used only when the width is UNSPECIFIED.
        val finalDimension = when {
            widthSpec == View.MeasureSpec.AT_MOST ||
                    widthSpec == View.MeasureSpec.EXACTLY -> widthSize
            else -> heightSize
        }

        setMeasuredDimension(finalDimension, finalDimension)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Circular mask
        maskPath = Path().apply {
            fillType = Path.FillType.EVEN_ODD
        }

        val hw = w.toFloat() / 2.0f
        val hh = h.toFloat() / 2.0f
        // For a square view the radius is half the side, so the circle touches all four edges.
        val radius = max(hw, hh)

        maskPath.addRect(-w.toFloat(), 0f, 2.0f * w, h.toFloat(), Path.Direction.CCW)
        maskPath.addCircle(hw, hh, radius, Path.Direction.CCW)

        // The animators depend on the width, so they are rebuilt on each size change and stay null
        // until the first layout; an animated change requested before then just shows the new
        // content.
        animateImage = ObjectAnimator.ofFloat(
            this, "imagePosition", -w.toFloat(), 0f
        ).apply {
            interpolator = PathInterpolatorCompat.create(0.5f, 0f, 0.65f, 1f)
            duration = ANIMATION_DURATION
            addUpdateListener {
                invalidate()
            }
            addListener(ImageStateResetListener(this@AvatarEditView))
        }

        animateBg = ObjectAnimator.ofFloat(
            this, "bgPosition", -w.toFloat(), 0f
        ).apply {
            interpolator = PathInterpolatorCompat.create(0.5f, 0f, 0.65f, 1f)
            duration = ANIMATION_DURATION
            addUpdateListener {
                invalidate()
            }
            addListener(BackgroundStateResetListener(this@AvatarEditView))
        }
    }

    fun setAvatar(avatarName: String, animate: SlideDirection = SlideDirection.NONE) {
        this.avatarName = avatarName

        if (atlas != null) {
            // A missing names list or an unknown name gives -1, which leaves no portrait.
            val index = SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigKey.NAMES)?.indexOf(avatarName)
                ?: -1

            if (animate != SlideDirection.NONE) {
                // The old image is kept for onDraw before currentImage is replaced below.
                exitingImage = currentImage
                imageAnimationState = animate
                animateImage?.start()
            }

            currentImage = if (index >= 0 && atlas is BitmapDrawable) {
                val srcAtlas = (atlas as BitmapDrawable).bitmap!!
                // The atlas holds 10 portraits per row, each a 90 unit cell scaled to the atlas width
                val x = index % 10
                val y = index / 10
                // For an atlas 1800 pixels wide the multiplier is 2, so index 23 gives column 3
                // and row 2, a cell starting at 540,360 that is 180 pixels square.
                val multiplier = srcAtlas.width.toFloat() / 10 / 90
                Bitmap.createBitmap(
                    srcAtlas,
                    (x * 90 * multiplier).toInt(),
                    (y * 90 * multiplier).toInt(),
                    (90f * multiplier).toInt(),
                    (90 * multiplier).toInt()
                )
            } else {
                null
            }
            invalidate()
        }
    }

    fun setAvatarBitmap(bitmap: Bitmap) {
        // Emptying the name stops a later setAtlas from swapping this bitmap for an atlas
        // portrait.
        this.avatarName = ""
        this.currentImage = bitmap
        this.currentBackground = null
        invalidate()
    }

    fun setBackgroundGradient(colorStart: Int, colorEnd: Int, animate: SlideDirection = SlideDirection.NONE) {
        if (animate != SlideDirection.NONE) {
            exitingBackground = currentBackground
            bgAnimationState = animate
            animateBg?.start()
        }

        // A new drawable is made on each call, so the one kept as exitingBackground is not
        // changed.
        currentBackground =
            GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(colorStart, colorEnd))
        invalidate()
    }

    fun setCustomImageUrl(imageUrl: String) {
        // Only a weak reference reaches the load callback, so a view that is gone by then is
        // skipped.
        val weakSetter = WeakReference(this)
        t0_2.y(ImageLoader.loadBitmap(imageUrl)) {
            weakSetter.get()?.setAvatarBitmap(it)
        }
    }
}
