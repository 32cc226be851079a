/*
 * Base fragment that animates its own view in and out and links a header's position to scrolling.
 * An enter transition asked for before the view exists waits in pendingAnimation and is applied
 * from onViewCreated. Exit animations report their end through the result passed to
 * animateSlideIn. Scrolling a NestedScrollView or RecyclerView slides the header between 0 and
 * minus its height. contentAlpha follows the scroll as a 0..1 fraction of getMaxTranslation and is
 * copied to every view of getAlphaViews; toolbarTranslationY survives through the saved state.
 */
package app.dialogs2

import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.core.widget.t0_2
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import app.callbacks.UiActionLambda
import app.motion.Easings
import app.ui.whenLaidOut
import com.android.billingclient.api.i0_2
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.R
import i0.l1_2
import coroutines.n_2
import coroutines.o_2
import kotlin.math.roundToInt

abstract class AnimatedFragment : Fragment() {
    /**
     * Set by scheduleAnimation when there is no view yet; onViewCreated replays it and clears it.
     */
    var pendingAnimation: DelayedEnterTransition? = null
    /**
     * onDestroyView completes it with false and then replaces it with a fresh one.
     */
    var pendingResult: o_2 = b2_2.b()
    /**
     * Header offset in pixels, kept between 0 and minus the header height by applyScroll; it is
     * saved only when nonzero.
     */
    var toolbarTranslationY: Float = 0f
    var contentAlpha: Float = 1f
        set(fieldValue) {
            field = fieldValue
            getAlphaViews().forEach { it.alpha = fieldValue }
        }
    open fun getAlphaViews(): List<View> = emptyList()
    /**
     * Scroll distance at which contentAlpha reaches 1; with the default of 1, any scroll of a
     * pixel or more gives full alpha.
     */
    open fun getMaxTranslation(): Float = 1f
    /**
     * Holds at most one header animation; applyScroll cancels it so the finger's movement wins.
     */
    var toolbarAnimator: ValueAnimator? = null
    private val viewCache = LinkedHashMap<Int, View>()

    /** Animations that run once the view is laid out are skipped when the fragment is gone by then. */
    val canAnimate: Boolean get() = isAdded

    open fun clearViewCache() {
        viewCache.clear()
    }

    // Enter animations that need the view's size run once it is laid out.
    open fun animateTransition(view: View, animation: FragmentTransition, forward: Boolean) {
        // Branches on the FragmentTransition constant's declaration order, so reordering that enum
        // changes the effect. Ordinal 1 slides, with a different lambda backward; 2 fades in; 0, 3
        // and 4 just make the view opaque. Any other ordinal leaves the alpha of 0 set in
        // onViewCreated.
        when (animation.ordinal) {
            1 -> {
                if (forward) {
                    view.whenLaidOut(UiActionLambda(1, this, view))
                } else {
                    view.whenLaidOut(AnimateLambda(0, this, view))
                }
            }
            2 -> view.whenLaidOut(FadeInAction(this, view))
            0, 3, 4 -> view.alpha = 1f
        }
    }

    /**
     * With no view yet, the transition is stored instead and replayed from onViewCreated.
     */
    fun scheduleAnimation(animation: FragmentTransition, forward: Boolean, coordinator: StateFlowHolder) {
        if (view != null) {
            t0_2.z(coordinator.stateFlow, this, ApplyTransitionAction(animation, forward))
        } else {
            pendingAnimation = DelayedEnterTransition(animation, forward, coordinator.stateFlow)
        }
    }

    fun startAnimation(animation: ExitTransition, forward: Boolean, coordinator: StateFlowHolder): o_2 {
        val result = b2_2.b<Boolean>()
        t0_2.z(coordinator.stateFlow, this, SuccessUiAction(result, animation, forward))
        return result
    }

    /**
     * Ordinal 0 forward moves the view half its width toward the start side, for example -540 px
     * for a 1080 px view in LTR. Backward moves it a full width toward the end side while the
     * dimmer fades from 1 to 0; both take 350 ms. Ordinal 1 fades out over 175 ms.
     */
    open fun animateSlideIn(view: View, animation: ExitTransition, forward: Boolean, result: n_2<Boolean>) {
        when (animation.ordinal) {
            0 -> {
                val direction = if (ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL) -1f else 1f
                if (forward) {
                    val animator = view.animate().setStartDelay(0L).setDuration(350L)
                        .setInterpolator(Easings.easeInOut)
                        .translationX(direction * -0.5f * view.width)
                        .setListener(DismissAnimatorListener(result))
                    if (Build.VERSION.SDK_INT >= 21) {
                        // view.animate() hands back the same animator for a view, so an update
                        // listener left by an earlier backward slide would otherwise keep running.
                        animator.setUpdateListener(null)
                    }
                    animator.start()
                } else {
                    val activity = x_2.h(this)
                    if (activity != null) {
                        val dimmer = activity.findViewCached(R.id.body_dimmer)
                        if (dimmer != null) {
                            dimmer.visibility = View.VISIBLE
                            dimmer.bringToFront()
                            // A dimmer left at alpha 0 is raised to 1 first, so the fade to 0 is
                            // visible.
                            if (dimmer.alpha == 0f) {
                                dimmer.alpha = 1f
                            }
                            dimmer.animate().setStartDelay(0L).setDuration(350L)
                                .setInterpolator(Easings.easeInOut)
                                .alpha(0f)
                        }
                    }

                    view.bringToFront()

                    if (Build.VERSION.SDK_INT >= 21 && view.elevation == 0f) {
                        l1_2.a(view)
                    }

                    val animator = view.animate().setStartDelay(0L).setDuration(350L)
                        .setInterpolator(Easings.easeInOut)
                        .translationX(direction * view.width)
                        .setListener(DimmerAnimatorListener(this, view, result))
                    if (Build.VERSION.SDK_INT >= 21) {
                        animator.setUpdateListener(ElevationAnimationListener(view))
                    }
                    animator.start()
                }
            }
            1 -> {
                val animator = view.animate().setStartDelay(0L).setDuration(175L)
                    .setInterpolator(Easings.linearInterpolator)
                    .alpha(0f)
                    .setListener(DismissAnimatorListener(result))
                if (Build.VERSION.SDK_INT >= 21) {
                    animator.setUpdateListener(null)
                }
                animator.start()
            }
        }
    }

    /**
     * Called by the activity on a back press while this fragment shows the top entry. Returning
     * true keeps the back stack as it is.
     */
    open fun consumeBackPress(): Boolean = false

    open fun getScrollView(): NestedScrollView? = null

    open fun getRecyclerView(): RecyclerView? = null

    open fun getHeaderView(): View? = null

    open fun shouldSyncScroll(): Boolean = false

    /**
     * Needs a header view; a scroll view and a recycler view can both be bound. With
     * applyMinimumTranslation, the header is also animated back into place from the current
     * scroll.
     */
    fun bindScrollListeners(applyMinimumTranslation: Boolean) {
        val headerView = getHeaderView()
        if (headerView != null) {
            val scrollView = getScrollView()
            if (scrollView != null) {
                scrollView.setOnScrollChangeListener(ToolbarScrollListener(this, headerView))
                if (applyMinimumTranslation) {
                    animateTranslationTo(headerView, scrollView.scrollY)
                }
            }

            val recyclerView = getRecyclerView()
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(TabScrollListener(this, headerView, recyclerView))
                if (applyMinimumTranslation) {
                    animateTranslationTo(headerView, i0_2.a(getMaxTranslation().roundToInt(), recyclerView))
                }
            }
        }
    }

    fun animateTranslationTo(view: View, targetScroll: Int) {
        // A running animation is left to finish; one that was created but not started is cancelled
        // and replaced.
        if (toolbarAnimator?.isStarted == true) {
            return
        }

        toolbarAnimator?.cancel()
        toolbarAnimator = null

        val startAlpha = contentAlpha
        // Example: with getMaxTranslation 200 and targetScroll 50, alpha moves toward 0.25.
        val endAlpha = clampProgress(targetScroll.toFloat())

        // Create and store the new animator, then start it
        val animator = ValueAnimator.ofFloat(view.translationY, 0f)
        animator.addUpdateListener(ToolbarAnimationListener(animator, this, view, startAlpha, endAlpha))
        animator.start()
        toolbarAnimator = animator
    }

    /**
     * Example with a maximum of 200: f = 300 gives 1.5, clamped to 1; f = -10 gives 0; f = 100
     * gives 0.5.
     */
    fun clampProgress(f: Float): Float {
        val normalized = f / getMaxTranslation()
        return when {
            normalized < 0f -> 0f
            normalized > 1f -> 1f
            else -> normalized
        }
    }

    /**
     * A positive dy hides the header. Example: height 120, offset -30, dy 50, scrolled 400 gives
     * provisional -80, which is within -120..0. Alpha then becomes clampProgress(320).
     */
    fun applyScroll(header: View, scrolled: Int, dy: Int) {
        toolbarAnimator?.cancel()
        toolbarAnimator = null

        // Before layout the height is unknown, so the current offset serves as the limit, and the
        // header can only stay or move back toward 0.
        val maxTranslation = if (ViewCompat.isLaidOut(header)) {
            header.height
        } else {
            -toolbarTranslationY.roundToInt()
        }

        // Compute the provisional translation using the delta Y.
        var provisional = toolbarTranslationY - dy

        // Keep the translation between -min(scrolled, maxTranslation) and 0.
        val minTranslation = -Math.min(scrolled, maxTranslation).toFloat()
        if (provisional < minTranslation) {
            provisional = minTranslation
        } else if (provisional > 0f) {
            provisional = 0f
        }

        toolbarTranslationY = provisional
        header.translationY = provisional

        contentAlpha = clampProgress(scrolled + toolbarTranslationY)
    }

    override fun onDestroyView() {
        // Anything waiting on the old result gets false rather than waiting forever.
        pendingResult.complete(false)
        pendingResult = b2_2.b()
        super.onDestroyView()
        clearViewCache()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The restore in onActivityCreated reads 0 when the key is absent, so a zero offset need
        // not be stored.
        if (toolbarTranslationY != 0f) {
            outState.putFloat("toolbarTranslationY", toolbarTranslationY)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts invisible; the enter transitions bring the alpha back to 1.
        view.alpha = 0f
        view.whenLaidOut(ViewClickLambda(this, 0))
        // A transition scheduled before the view existed is applied now, then forgotten.
        val pendingInfo = pendingAnimation
        if (pendingInfo != null) {
            t0_2.z(pendingInfo.startTransition, this, ApplyTransitionAction(pendingInfo.animation, pendingInfo.pushOperation))
        } else {
            animateTransition(view, FragmentTransition.NONE, true)
        }
        pendingAnimation = null
        // Binds listeners without animating; the saved offset is applied in onActivityCreated
        // instead.
        bindScrollListeners(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val headerView = getHeaderView()
        if (headerView != null) {
            // A saved offset wins; without one, the value already held by the fragment is
            // reapplied.
            toolbarTranslationY = if (savedInstanceState != null) {
                savedInstanceState.getFloat("toolbarTranslationY", 0f)
            } else {
                toolbarTranslationY
            }
            headerView.translationY = toolbarTranslationY

            val scrollView = getScrollView()
            val scrollOffset = if (scrollView != null) {
                scrollView.scrollY
            } else {
                val recyclerView = getRecyclerView()
                if (recyclerView != null) i0_2.a(getMaxTranslation().roundToInt(), recyclerView) else 0
            }

            // Example: offset -40 and scroll 100 with a maximum of 200 give contentAlpha 0.3.
            contentAlpha = clampProgress(headerView.translationY + scrollOffset)
        }
    }
}
