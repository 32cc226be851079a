package app.dialogs2

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import app.motion.Easings
import app.ui.whenLaidOut
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.CancellationException

/**
 * AnimatedTransitionFragment: A fragment whose views are animated when another fragment is shown
 * above it and when it is revealed again.
 */
abstract class AnimatedTransitionFragment : AnimatedFragment() {
  /**
   * Views whose alpha follows the transition.
   */
  var animatedViews: Collection<View> = emptyList()

  /**
   * Ids of the views among [animatedViews] that are treated as shared elements.
   */
  var sharedElementIds: Set<Int> = emptySet()

  var transitionAnimator: ValueAnimator? = null

  /**
   * The deferred of the pending transition. A newer startTransition cancels the older one, so at
   * most one is held.
   */
  private var owner: CompletableDeferred<Boolean>? = null

  /**
   * The last alpha applied by setAlphaForViews. It becomes the start fraction of a slide-in and
   * the starting alpha of a reveal.
   */
  var currentAlpha: Float = 0.0f

  private val viewCache = mutableMapOf<Int, View>()

  /// The back button of this fragment, if any. A click on it calls [onBackPressedClick].
  open val backButtonView: View? get() = null

  /// A view that is faded out by [fadeOutPrimaryView].
  open val overlayView: View? get() = null

  /**
   * Starts the transition.
   *
   * @return A deferred which gets completed when the transition finished. A transition that is
   * still pending gets cancelled.
   */
  fun startTransition(
      transition: FragmentTransition,
      isTransitioningToDialog: Boolean,
      sharedElementIds: Set<Int>,
      animationCoordinator: StateFlowHolder
  ): CompletableDeferred<Boolean> {

    this.sharedElementIds = sharedElementIds
    val result = CompletableDeferred<Boolean>()

    // Cancel a previous transition
    owner?.cancel(CancellationException())
    // The new deferred is completed later by animateTransition, which takes it and clears this
    // field.
    owner = result

    scheduleAnimation(transition, isTransitioningToDialog, animationCoordinator)

    return result
  }

  /**
   * Starts the transition.
   *
   * @param sharedElementIds The ids of the shared element views
   *
   * @return A deferred which completes with a boolean result when the transition finished.
   */
  fun startTransitionWithResult(
      transition: ExitTransition,
      isTransitioningToDialog: Boolean,
      sharedElementIds: Set<Int>,
      animationCoordinator: StateFlowHolder
  ): CompletableDeferred<Boolean> {
    this.sharedElementIds = sharedElementIds
    // Unlike startTransition, this leaves owner untouched and does not cancel a pending
    // transition.
    return startAnimation(transition, isTransitioningToDialog, animationCoordinator)
  }

  /**
   * Runs the transition of the given type on this fragment's view.
   *
   * @param revealInBackground Whether this fragment is revealed in the background
   */
  override fun animateTransition(
      view: View,
      type: FragmentTransition,
      revealInBackground: Boolean
  ) {

    // The deferred is taken and the field cleared first, so a later startTransition cannot cancel
    // a result this run now owns.
    val owner = this.owner
    this.owner = null;
    transitionAnimator?.cancel()
    transitionAnimator = null

    view.alpha = 1.0f

    // This dispatches on the ordinal, so reordering FragmentTransition constants changes
    // behaviour. Only ordinal 3 calls onTransitionEnd. Any other ordinal leaves owner incomplete.
    when (type.ordinal) {
      1, 2 -> {
        // Views keep the last alpha until the reveal runs after layout.
        setAlphaForViews(currentAlpha, revealInBackground)
        view.whenLaidOut(RevealAnimationAction(this, revealInBackground, view, owner))
      }
      3 -> {
        setAlphaForViews(1.0f, true)
        owner?.complete(true)
        onTransitionEnd(view)
      }
      0, 4 -> {
        setAlphaForViews(1.0f, true)
        owner?.complete(true)
      }
    }
  }

  /**
   * Starts the animation with this panels animation transition.
   *
   * @param transition       the transition to perform
   * @param showInBackground whether the view stays behind the others
   */
  final override fun animateSlideIn(
      view: View,
      transition: ExitTransition,
      showInBackground: Boolean,
      result: CompletableDeferred<Boolean>
  ) {

    transitionAnimator?.cancel()
    transitionAnimator = null

    when (transition) {
      // FADE_OUT bypasses the alpha animator, and any running animator has already been cancelled.
      ExitTransition.FADE_OUT -> {
        fadeOutPrimaryView(view)
        result.complete(true)
      }
      else -> {
        val toFront = !showInBackground
        // Bring the view to the front, if it is transitioning in
        if (toFront) {
          view.bringToFront()
        }

        // Begin the animation
        val startFraction = currentAlpha
        // The animator always runs 0 to 1 over 350 ms. The alpha left by an interrupted run is
        // passed to the listener separately as startFraction.
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.setDuration(350L)
        animator.interpolator = Easings.linearInterpolator

        animator.addUpdateListener(PanelFractionAnimatorListener(
            this,
            startFraction,
            animator,
            toFront))

        // Complete the result when the animation ends
        animator.addListener(AnimationEndContinuation(result))

        animator.start()
        // Kept so that the next slide-in or transition can cancel it.
        this.transitionAnimator = animator
      }
    }
  }

  open fun fadeOutPrimaryView(root: View) {
    val resources = root.resources
    val isRtl = androidx.recyclerview.widget.x_2.p(resources)
    // The overlay shrinks to zero and fades over 300 ms only when this check is true. Otherwise
    // nothing is animated.
    if (isRtl) {
      overlayView?.animate()?.apply {
        alpha(0.0f)
        scaleX(0.0f)
        scaleY(0.0f)
        setDuration(300L)
        setInterpolator(Easings.linear)
        start()
      }
    }
  }

  /**
   * Hook which gets called at the end of a fade transition. The default implementation is
   * a no-op.
   */
  open fun onTransitionEnd(root: View) {
  }

  /**
   * Called when the back button view is clicked.
   */
  open fun onBackPressedClick(backButton: View) {
    androidx.recyclerview.widget.x_2.h(this)?.popOrDismiss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    backButtonView?.let { backButton ->
      val activity = androidx.recyclerview.widget.x_2.h(this)
      // INVISIBLE keeps the button's layout space. It is hidden when the back stack has at most
      // one entry or no activity is found.
      backButton.visibility = if ((activity?.getBackStackSize() ?: 0) <= 1) View.INVISIBLE else View.VISIBLE
    }

    backButtonView?.setOnClickListener { onBackPressedClick(it) }
    overlayView?.setOnClickListener(ViewDismissClickListener(this))
  }

  override fun onDestroyView() {
    // Cleared before the base teardown, so later alpha updates cannot touch views of the destroyed
    // hierarchy.
    animatedViews = emptyList()
    super.onDestroyView()
    clearViewCache()
  }

  override fun clearViewCache() {
    viewCache.clear()
  }

  fun setAlphaForViews(value: Float, animateAllViews: Boolean) {
    currentAlpha = value;
    animatedViews.forEach {
      // With animateAllViews false, shared elements stay fully opaque while the other views take
      // the value.
      it.alpha = if (!animateAllViews && sharedElementIds.contains(it.id)) 1.0f else value
    }
  }
}
