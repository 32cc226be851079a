/*
 * Shows an app icon clipped to the NewAppIcon.png mask, with an edge-glow image inside its own
 * masked layer and a tilted sweep image laid over it. Three animators are built once in init and
 * loop together every 3000 ms: the sweep slides across the icon while narrowing, and the glow
 * turns once. startAnimations bundles them in a fresh AnimatorSet. A non-null set means the
 * animation is running, and the attach, detach and visibility callbacks start or cancel it so it
 * runs only while the view is attached and shown.
 */
package com.sellerex.id.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import app.assets.loadImageByKey
import com.sellerex.id.R
import kotlin.math.roundToInt

internal class SweepImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : MaskedFrameLayout(context, attrs, defStyleAttr) {

    private var animatorSet: AnimatorSet? = null
    private val translationAnimator: ObjectAnimator
    private val scaleAnimator: ObjectAnimator
    private val rotationAnimator: ObjectAnimator

    init {
        val ivApp = ImageView(context)
        val ivSweep = ImageView(context)
        val ivCircle = MaskedFrameLayout(context)
        val ivEdgeGlow = ImageView(context)
        // Child sizes scale from this dimension: at 100 px the glow is 130 px square, the sweep is
        // 50 by 200 px, and the sweep travels from -220 to 220 px.
        val iconSize = context.resources.getDimensionPixelSize(com.sellerex.id.R.dimen.connected_game_icon_size)

        // main app icon
        setMaskKey("NewAppIcon.png")
        addView(ivApp)
        ivApp.loadImageByKey("NewAppIcon.png", true)

        // edge glow
        addView(ivCircle)
        ivCircle.setMaskKey("NewAppIcon_edge_glow_mask.png")
        ivCircle.addView(
                ivEdgeGlow,
                FrameLayout.LayoutParams(
                        (iconSize * 1.3).roundToInt(),
                        (iconSize * 1.3).roundToInt(),
                        Gravity.CENTER
                )
        )
        ivEdgeGlow.run {
            setImageResource(R.drawable.new_game_edge_glow)
        }

        // sweep animation
        ivSweep.setImageResource(R.drawable.new_game_sweep)
        ivSweep.rotation = 20f // tilted line
        addView(
                ivSweep,
                FrameLayout.LayoutParams(
                        iconSize / 2,
                        iconSize * 2,
                        Gravity.CENTER
                )
        )

        translationAnimator = ObjectAnimator.ofFloat(ivSweep, "translationX", -(iconSize * 2.2f), (iconSize * 2.2f)).apply {
            interpolator = LinearInterpolator()
            duration = 3000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
        scaleAnimator = ObjectAnimator.ofFloat(ivSweep, "scaleX", 1.0f, 0.3f).apply {
            interpolator = LinearInterpolator()
            duration = 3000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
        // With a linear interpolator the keyframes are evenly spaced, so the glow holds at 360 for
        // the first 1000 ms, turns back to 0 over the middle 1000 ms, then holds at 0.
        rotationAnimator = ObjectAnimator.ofFloat(ivEdgeGlow, "rotation", 360f, 360f, 0f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 3000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
    }

    private fun startAnimations() {
        // A new set is built on each start, while the three animators are reused.
        animatorSet = AnimatorSet().also {
            it.playTogether(translationAnimator, scaleAnimator, rotationAnimator)
            it.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An attached but hidden view waits for onVisibilityChanged to start the animation.
        if (animatorSet == null && isShown) {
            startAnimations()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the set lets the next attach start it again.
        animatorSet?.cancel()
        animatorSet = null
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (animatorSet != null && !isShown) {
            animatorSet?.cancel()
            animatorSet = null
        } else if (animatorSet == null && isShown) {
            startAnimations()
        }
    }
}
