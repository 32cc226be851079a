@file:JvmName("ViewUtilsKt")

package app.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ScrollView
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import app.actions.NinePatchCache
import app.contracts.TextDirections
import app.profile.GameVideoView
import app.profile.VideoMath
import com.sellerex.id.view.RootFrameLayout
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlin.jvm.internal.Ref
import java.util.WeakHashMap

/**
 * Computed once per process: hardware layers on API 28 and later, software layers below.
 */
internal val backgroundLayerTypeLazy: Lazy<Int> =
    lazy {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_SOFTWARE
    }

/**
 * At most one listener per view; weak keys let entries drop once a view is garbage collected.
 */
internal val attachListeners = WeakHashMap<View, RootAttachListener>()

/** Calls `block` on this view now if it is laid out, otherwise once its layout changes. */
@Suppress("UNCHECKED_CAST")
internal fun <T : View> T.whenLaidOut(block: (T) -> Unit) {
  if (ViewCompat.isLaidOut(this)) {
    block(this)
  } else {
    addOnLayoutChangeListener(LayoutChangeOnce(this, block as (View) -> Unit))
  }
}

/** Measures this view again at its current size and lays it out in place, so its children take their new positions at once. */
internal fun View.remeasureLayout() {
  measure(
    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
  )
  layout(left, top, right, bottom)
}

/** @return Rect which contains view bounds on the screen */
internal val View.rectOnScreen: Rect
  get() {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Rect(
      location[0],
      location[1],
      location[0] + width,
      location[1] + height,
    )
  }

/** @return Rect which contains view bounds in the window */
internal val View.rectInWindow: Rect
  get() {
    val location = IntArray(2)
    getLocationInWindow(location)
    return Rect(
      location[0],
      location[1],
      location[0] + width,
      location[1] + height,
    )
  }

internal val View.backgroundLayerType: Int get() = backgroundLayerTypeLazy.value

/** This many density-independent pixels, in pixels. */
internal val Float.dp: Float get() = this * TextDirections.density

internal inline var View.paddingTopCompat: Int
  get() {
    // A top padding stored on an attached PaddingInsetUpdater wins over the view's own padding; a
    // null stored value falls back to it.
    val updater = attachListeners[this] as? PaddingInsetUpdater
    if (updater != null) {
      val top = updater.paddingTop
      if (top != null) {
        return top
      }
    }
    return paddingTop
  }
  set(value) {
    val updater = attachListeners[this] as? PaddingInsetUpdater
    if (updater != null) {
      // With an updater attached, only the updater records the value; otherwise padding is set
      // only when the top value changes.
      updater.paddingTop = value
    } else if (paddingLeft != paddingLeft || value != paddingTop || paddingRight != paddingRight || paddingBottom !=
      paddingBottom) {
      setPadding(paddingLeft, value, paddingRight, paddingBottom)
    }
  }

internal val View.marginLayoutParams: ViewGroup.MarginLayoutParams? get() = layoutParams as? ViewGroup.MarginLayoutParams

/** Attaches a [PaddingInsetUpdater] unless an equal one is already attached to this view. */
internal inline fun View.applyBackground(
  insetFlags: Int,
  insetParentId: Int,
  force: Boolean
) {
  val updater = PaddingInsetUpdater(insetFlags, insetParentId, force)
  // Keeps an equal updater already attached, so its attach state is not reset.
  if (attachListeners[this] == updater) return
  setAttachListener(updater)
}

/** Sets the accessibility delegate and the touch listener when the given values are not negative. */
internal inline fun View.setAccessibilityAndTouch(
  effectStyle: Int = 0,
  tabIndex: Int = 0,
) {
  if (tabIndex >= 0) accessibilityDelegate = TabAccessibilityDelegate(tabIndex)
  if (effectStyle >= 0) {
    setOnTouchListener(PressFeedbackListener(Ref.BooleanRef(), effectStyle,
      ViewConfiguration.get(context).scaledTouchSlop
    ))
  }
}

internal inline fun View.setAttachListener(listener: RootAttachListener) {
  val isAttached = ViewCompat.isAttachedToWindow(this)
  // The previous listener is detached and, if the view is on screen, told so it can undo its work.
  attachListeners.remove(this)?.let {
    removeOnAttachStateChangeListener(it)
    if (isAttached) {
      it.onViewDetachedFromWindow(this)
    }
  }

  attachListeners[this] = listener
  addOnAttachStateChangeListener(listener)
  // The attach event has already happened for an attached view, so it is replayed here by hand.
  if (isAttached) listener.onViewAttachedToWindow(this)
}

/** Sets the layer type on [this] and replaces a [ColorDrawable] background with a ninepatch drawable of its color. */
internal inline fun View.applyRoundedBackground() {
  setLayerType(backgroundLayerType, null)
  (this.background as? ColorDrawable)?.let {
    ViewCompat.setBackground(
      this,
      NinePatchCache.createNinePatch(
        resources,
        it.color,
        0f.dp,
        1f.dp,
        1f.dp,
        8f.dp,
      )
    )
  }
}

/** Collapses the scale of the view and starts the scale-in with [startDelay] once it is laid out. */
internal inline fun View.animateScaleIn(startDelay: Long) {
  // Scale starts at zero so the view never shows at full size before the delayed scale-in.
  scaleY = 0f
  scaleX = 0f
  whenLaidOut(PostDelayedAction(this, startDelay))
}


/** removes [View] from [ViewParent], does nothing if it's not [ViewGroup] */
internal inline fun GameVideoView.removeFromParent() {
  (parent as? ViewGroup)?.removeView(this)
}

internal inline var View.endMargin: Int
  get() = throw UnsupportedOperationException("property endMargin has no getter")
  set(value) {
    // Does nothing when the layout params carry no margins.
    marginLayoutParams?.let {
      // Sets the physical side that is "end" for the current direction as well as marginEnd, so
      // both agree.
      if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
        it.leftMargin = value
      } else it.rightMargin = value

      it.marginEnd = value
    }
  }

internal fun ScrollView.scrollToFocusedView(additionalPadding: Int) {
  (context as? Activity)?.currentFocus?.run {
    // Only runs when the context is an Activity with a focused view; posting lets layout settle
    // first.
    this@scrollToFocusedView.post(ScrollViewFocusTask(this, this@scrollToFocusedView, additionalPadding))
  }
}

internal fun NestedScrollView.scrollToFocusedView(additionalPadding: Int) {
  (context as? Activity)?.currentFocus?.run {
    this@scrollToFocusedView.post(ScrollToFocusedTask(this, this@scrollToFocusedView, additionalPadding))
  }
}

internal fun WidthAdjustingMultilineButton.setTextDimmed(
  dimmed: Boolean,
) {
  val color = currentTextColor
  // Dimmed halves the alpha: 255 * 0.5 = 127.5, rounded. The original alpha is replaced and RGB is
  // kept.
  val alpha = VideoMath.roundToInt(255 * (if (dimmed) 0.5f else 1f))
  val trimmedColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
  setTextColor(trimmedColor)
}

/** Posts a scroll to [view]; below API 28 the part of the keyboard inset covering this view is passed along. */
internal fun ScrollView.scrollIntoViewAboveKeyboard(
  view: View,
) {
  var keyboardOffset = 0
  // On API 28 and later the offset stays 0.
  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
    var parent: ViewParent? = this.parent
    // Walks up until a RootFrameLayout or a parent that is not a View.
    while (parent is View && parent !is RootFrameLayout) {
      parent = parent.parent
    }
    val root = parent as? RootFrameLayout
    if (root != null) {
      val rootRect = root.rectOnScreen
      // How far this view reaches below the root's bottom minus its bottom inset. With root bottom
      // 2000 and inset 800, a view bottom of 1500 gives 300. A view bottom of 2100 gives 900,
      // capped to 800. A negative overlap leaves the offset at 0.
      val overlap = rectOnScreen.bottom - (rootRect.bottom - root.systemWindowInsets.bottom)
      val insetBottom = root.systemWindowInsets.bottom
      if (overlap >= 0) {
        keyboardOffset = if (overlap > insetBottom) insetBottom else overlap
      }
    }
  }
  post(SmoothScrollTask(view, this, keyboardOffset))
}
