/*
 * A horizontal loading indicator made of three jumping icons. The constructor adds three
 * ProgressBarIcon children separated by an invisible spacer divider, and records an image name and
 * an optional alternate name for each icon. When the view is attached, it requests every image
 * that is not yet loaded from the shared asset service. Each result goes through onDrawableLoaded.
 * Once nothing is missing and the view is attached, that method hands the drawables to the icons,
 * sets drawablesLoaded and starts the animation if the bar is shown. Visibility changes start or
 * cancel the animation, and detaching always cancels it.
 */
package com.sellerex.id.view

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.sellerex.id.SupercellId
import java.lang.ref.WeakReference

public class ProgressBar : LinearLayoutCompat {

    /**
     * Non-null while an animation has been started. onVisibilityChanged compares this against
     * isShown to decide whether to start or cancel.
     */
    private var runningAnimator: AnimatorSet? = null

    /**
     * Images received so far, keyed by name. missingDrawables is computed by checking names
     * against these keys.
     */
    private val loadedDrawables = mutableMapOf<String, Drawable>()

    /**
     * Set before super.onAttachedToWindow and cleared on detach. onDrawableLoaded applies images
     * only while this is true, so images that arrive while detached are just stored.
     */
    internal var attached: Boolean = false

    /**
     * Gate for startAnimations. It becomes true only after every icon has been given its images.
     */
    private var drawablesLoaded = false

    /**
     * Maps each icon to its main image name and an optional alternate name. Only the third icon
     * has an alternate, so only that icon crossfades in buildAnimatorSet.
     */
    private val iconDrawableMap: Map<ProgressBarIcon, Pair<String, String?>>

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The layout is built for a design size of 34x110 dp per icon with 5 dp gaps. onMeasure,
     * ProgressBarIcon and ProgressBarIconShadow all scale by these same ratios.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        orientation = HORIZONTAL
        setHorizontalGravity(Gravity.CENTER_HORIZONTAL)

        // use a dummy divider drawable to get consistent spacing of the icons drawn side by side linearly
        ShapeDrawable().apply {
            intrinsicWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    resources.displayMetrics
            ).toInt()
            alpha = 0
        }.let {
            dividerDrawable = it
        }
        showDividers = SHOW_DIVIDER_BEGINNING or SHOW_DIVIDER_MIDDLE or SHOW_DIVIDER_END
        // Lets children's translation and scale draw past their own bounds without being cut off
        // by this layout.
        clipChildren = false

        val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                34f,
                resources.displayMetrics
        ).toInt()
        val height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                110f,
                resources.displayMetrics
        ).toInt()
        repeat(times = 3) {
            addView(
                    ProgressBarIcon(context, attrs, defStyle),
                    LayoutParams(width, height).apply { gravity = Gravity.CENTER_VERTICAL }
            )
        }

        // set up the drawable names and alternative drawable names for the loading animation
        iconDrawableMap = (0 until childCount).mapNotNull { index ->
            (getChildAt(index) as? ProgressBarIcon)
                    ?.let { icon ->
                        when (index) {
                            0 -> Triple(
                                    icon,
                                    "loader_icon_1.png",
                                    null as String?
                            )
                            1 -> Triple(
                                    icon,
                                    "loader_icon_2.png",
                                    null as String?
                            )
                            2 -> Triple(
                                    icon,
                                    "loader_icon_3.png",
                                    "loader_icon_3_alt.png" as String?
                            )
                            else -> null
                        }
                    }
        }
                .associate { (icon, first, second) -> icon to Pair(first, second) }
    }

    /**
     * Does nothing until all images are applied. Each icon's set is offset by its index, and the
     * outer set waits loadDelay before any icon moves.
     */
    fun startAnimations() {
        if (!drawablesLoaded) {
            return
        }
        runningAnimator = (0 until childCount)
                .mapNotNull { index ->
                    (getChildAt(index) as? ProgressBarIcon)
                            ?.buildAnimatorSet()
                            ?.apply {
                                // Spreads 240 ms over the icons: with three icons, the delays are
                                // 0, 80 and 160 ms.
                                startDelay = (jumpAnimationDelay.toDouble() / childCount.toDouble() * index.toDouble())
                                        .toLong()
                            }
                }
                .let { animatorSets ->
                    AnimatorSet().apply {
                        startDelay = loadDelay
                        playTogether(animatorSets)
                    }
                }
                .apply {
                    addListener(ProgressAnimatorListener(this@ProgressBar, this))
                    start()
                }
    }

    override fun onAttachedToWindow() {
        attached = true
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        // Drawables that arrived while detached are applied now that the view is attached again.
        if (!drawablesLoaded) {
            // Re-submitting one stored entry reruns the completeness check now that attached is
            // true.
            loadedDrawables.entries.firstOrNull()?.let { (drawableName, drawable) ->
                onDrawableLoaded(this, drawable, drawableName)
            }
        }
        // Only a weak reference is held, so a pending load does not keep a detached bar alive;
        // results that arrive after collection are dropped. A name that is still missing is
        // requested again on every attach, and a repeated result just overwrites its map entry.
        WeakReference(this).let { progressBarRef ->
            missingDrawables.forEach { drawableName ->
                SupercellId.sharedServices.assets.loadImage(drawableName) { drawable: Drawable, _ ->
                    progressBarRef.get()?.let { progressBar ->
                        onDrawableLoaded(progressBar, drawable, drawableName)
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        runningAnimator?.cancel()
        runningAnimator = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Skips resizing until a real height is known.
        val height = measuredHeight.takeUnless { it == 0 } ?: return

        (dividerDrawable as? ShapeDrawable)
                ?.also { divider ->
                    // we have to sync the size of the divider drawable with the size of the icons
                    // in order to keep the icons' position consistent
                    val dividerWidth = (height * 5f / 110f).toInt()
                    if (divider.intrinsicWidth != dividerWidth) {
                        divider.intrinsicWidth = dividerWidth
                        // LinearLayoutCompat ignores setting the same divider again and reads its
                        // width only when a divider is set, so clearing it first makes the new
                        // width take effect.
                        dividerDrawable = null
                        dividerDrawable = divider
                    }
                }

        (0 until childCount).map { getChildAt(it) }.forEach { childView ->
            childView.takeIf { it.layoutParams.height != height }?.post {
                childView.layoutParams = childView.layoutParams.apply { this.height = height }
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // isShown also accounts for ancestors' visibility and attachment, not just this view.
        val shouldAnimate = isShown

        if ((runningAnimator != null) != shouldAnimate) {
            if (shouldAnimate) {
                // If images are still loading, this returns without starting, and onDrawableLoaded
                // starts the animation later.
                startAnimations()
            } else {
                runningAnimator?.cancel()
                runningAnimator = null
            }
        }
    }

    /**
     * Every main and alternate name of the current icons that is not in loadedDrawables; with
     * three icons that is four names at most. An empty list means everything has arrived.
     */
    private val missingDrawables: List<String>
        get() = (0 until childCount).flatMap { index ->
            (getChildAt(index) as? ProgressBarIcon)?.let { icon ->
                listOfNotNull(iconDrawableMap[icon]?.first, iconDrawableMap[icon]?.second)
            } ?: emptyList()
        }
                .filterNot { drawableName -> loadedDrawables.containsKey(drawableName) }

    companion object {
        /**
         * Milliseconds before the combined animation starts.
         */
        const val loadDelay = 36L

        /**
         * Total stagger in milliseconds, divided evenly across the icons.
         */
        const val jumpAnimationDelay = 240L

        /**
         * Stores one received image, then, if none remain missing and the bar is attached, sets
         * each icon's main image and queues any alternate as its next image. After that it marks
         * the bar loaded and starts the animation if the bar is visible.
         */
        fun onDrawableLoaded(progressBar: ProgressBar, drawable: Drawable, drawableName: String) {
            val allDrawablesLoaded: Boolean = synchronized(drawable) {
                progressBar.loadedDrawables[drawableName] = drawable
                progressBar.missingDrawables.isEmpty()
            }

            if (allDrawablesLoaded && progressBar.attached) {
                (0 until progressBar.childCount)
                        .mapNotNull { progressBar.getChildAt(it) as? ProgressBarIcon }
                        .forEach { icon ->
                            progressBar.iconDrawableMap[icon]?.let { (iconName, alternativeName) ->
                                icon.setIconDrawable(progressBar.loadedDrawables[iconName])
                                if (alternativeName != null) {
                                    icon.setNextDrawable(progressBar.loadedDrawables[alternativeName])
                                }
                            }
                        }
                progressBar.drawablesLoaded = true
                if (progressBar.isShown) {
                    progressBar.startAnimations()
                }
            }
        }
    }
}
