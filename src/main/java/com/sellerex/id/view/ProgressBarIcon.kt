/*
 * One icon of the loading bar: a shadow view drawn beneath an ImageView. All animators are created
 * once in the constructor with placeholder values, and onMeasure rewrites their values from the
 * measured size. The jump is fall, bounce and land played in order, updating the shadow's alpha on
 * every frame. It runs together with horizontal and vertical squash-and-restore sets.
 * buildAnimatorSet combines these and, when a next image was queued, adds a crossfade lasting the
 * full 960 ms jump.
 */
package com.sellerex.id.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.animation.PathInterpolatorCompat
import app.motion.Easings

class ProgressBarIcon : FrameLayout {
    internal val image: ImageView
    private val shadow: ProgressBarIconShadow

    private val fallAnimator: ObjectAnimator
    private val bounceAnimator: ObjectAnimator
    private val landAnimator: ObjectAnimator
    private val jumpAnimatorSet: AnimatorSet

    private val squashXAnimator: ObjectAnimator
    private val restoreXAnimator: ObjectAnimator
    private val squashXSet: AnimatorSet

    private val squashYAnimator: ObjectAnimator
    private val restoreYAnimator: ObjectAnimator
    private val squashYSet: AnimatorSet

    private var baseTranslationY: Float = 0f
    /**
     * Rising distance over which the shadow fades completely. The constructor value matches
     * onMeasure's result at the 110-unit design height.
     */
    private var fallDistance: Float
    private var nextDrawable: Drawable? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        image = ImageView(context, attrs, defStyle)
        shadow = ProgressBarIconShadow(context, attrs, defStyle)
        // Added before the image so FrameLayout draws it underneath. It stays invisible until
        // setIconDrawable provides an image.
        shadow.apply { alpha = 0f }.also(::addView)
        addView(image)

        fallAnimator = ObjectAnimator.ofFloat(image, "translationY", translationY).apply {
            interpolator = PathInterpolatorCompat.create(0.5f, 0f, 0.65f, 1f)
            duration = 120
            addUpdateListener { updateShadow() }
        }

        bounceAnimator = ObjectAnimator.ofFloat(image, "translationY", translationY).apply {
            interpolator = PathInterpolatorCompat.create(0.35f, 0.1f, 0.35f, 1f)
            duration = 480
            addUpdateListener { updateShadow() }
        }

        landAnimator = ObjectAnimator.ofFloat(image, "translationY", translationY).apply {
            interpolator = PathInterpolatorCompat.create(0.85f, 0f, 0.5f, 1f)
            duration = 360
            addUpdateListener { updateShadow() }
        }

        jumpAnimatorSet = AnimatorSet().apply {
            // 120 + 480 + 360 ms gives a 960 ms jump, the same length as the crossfade.
            playSequentially(fallAnimator, bounceAnimator, landAnimator)
        }

        val animationInterpolator = Easings.easeInOut

        squashXAnimator = ObjectAnimator.ofFloat(image, "scaleX", scaleX).apply {
            interpolator = animationInterpolator
            duration = 120
        }
        restoreXAnimator = ObjectAnimator.ofFloat(image, "scaleX", 1.0f).apply {
            interpolator = animationInterpolator
            duration = 120
        }

        squashYAnimator = ObjectAnimator.ofFloat(image, "scaleY", scaleY).apply {
            interpolator = animationInterpolator
            duration = 120
        }
        restoreYAnimator = ObjectAnimator.ofFloat(image, "scaleY", 1.0f).apply {
            interpolator = animationInterpolator
            duration = 120
        }

        squashXSet = AnimatorSet().apply {
            playSequentially(squashXAnimator, restoreXAnimator)
        }

        squashYSet = AnimatorSet().apply {
            playSequentially(squashYAnimator, restoreYAnimator)
        }

        fallDistance = 15.0f
    }

    /**
     * Returns a new outer set on each call, but it reuses the same jump and squash animators. The
     * crossfade starts from whatever image is shown at build time.
     */
    fun buildAnimatorSet(): AnimatorSet =
            listOfNotNull(
                    jumpAnimatorSet,
                    squashXSet,
                    squashYSet,
                    nextDrawable?.let { next ->
                        val previous = image.drawable
                        ValueAnimator.ofObject(DrawableArrayEvaluator(), arrayOf(previous, next)).apply {
                            duration = 960
                            interpolator = LinearInterpolator()
                            addUpdateListener(CrossfadeUpdateListener(this@ProgressBarIcon, previous))
                        }
                    }
            ).let { animatorsToPlay ->
                AnimatorSet().apply { playTogether(animatorsToPlay) }
            }

    fun setNextDrawable(drawable: Drawable?) {
        nextDrawable = drawable
    }

    fun setIconDrawable(drawable: Drawable?) {
        // Reveals the shadow together with the first real image.
        shadow.alpha = 1f
        image.apply { setImageDrawable(drawable) }
    }

    /**
     * Fades the shadow as the image rises above its resting position. For example, with
     * fallDistance 15 and the image 7.5 above base, progress is 0.5 and alpha is 0.5. Moving below
     * base clamps progress to 0, so alpha is 1.
     */
    internal fun updateShadow() {
        val inverseProgress = -((image.translationY - baseTranslationY) / fallDistance)
        val progress = when {
            inverseProgress.compareTo(0f) < 0 -> 0f
            inverseProgress.compareTo(1f) > 0 -> 1f
            else -> inverseProgress
        }
        shadow.alpha = 1f - progress
    }

    /**
     * Scales a 34x110 design to the measured size. At exactly 34x110 px, the values are: squashed
     * width 38, squashed height 20, resting height 30, offset 69, base -3.45 and fallDistance 15.
     * The fall then runs -3.45 to 5, the bounce 5 to -39 and the land -39 to -3.45. Scale X goes
     * to about 1.118 and scale Y to about 0.667.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val squashedWidth = measuredWidth * 38f / 34f

        val squashedHeight = measuredHeight * 20f / 110f

        val restingHeight = measuredHeight * 30f / 110f

        val translationYOffset = measuredHeight - measuredHeight * 41f / 110f

        baseTranslationY = 0.95f * translationYOffset - translationYOffset
        fallDistance = restingHeight * 0.5f

        image.translationY = baseTranslationY

        fallAnimator.setFloatValues(baseTranslationY, (restingHeight - squashedHeight) / 2f)

        bounceAnimator.setFloatValues(
                (restingHeight - squashedHeight) / 2f,
                -translationYOffset + restingHeight
        )
        landAnimator.setFloatValues(
                -translationYOffset + restingHeight,
                baseTranslationY
        )

        // Resets scale so the squash animators start from rest after a re-measure.
        image.scaleX = 1f
        squashXAnimator.setFloatValues(1f, squashedWidth / measuredWidth.toFloat())
        restoreXAnimator.setFloatValues(squashedWidth / measuredWidth.toFloat(), 1f)
        image.scaleY = 1f
        val verticalSquashedAmount = squashedHeight / restingHeight
        squashYAnimator.setFloatValues(1f, verticalSquashedAmount)
        restoreYAnimator.setFloatValues(verticalSquashedAmount, 1f)
    }
}
