/*
 * On attach, it looks for the inset parent among the view's ancestors, chooses which view to pad
 * and saves that view's padding once. On each inset change, it adds to the saved padding only the
 * flagged insets that the inset parent overlaps. It calls setPadding only when the result differs,
 * and scrolls the focused view when bottom padding grows. Detaching drops the view references.
 * Equality uses only the three constructor values.
 */
package app.ui

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.widget.ScrollView
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

/**
 * Adds the system window insets to a view's padding, limited to the part of the insets that
 * the inset parent overlaps. When force is true the full insets are added.
 */
internal class PaddingInsetUpdater(
    private val insetFlags: Int,
    @IdRes private val insetParent: Int,
    private val force: Boolean) : RootAttachListener()
{
    private var attachedView: View? = null
    private var scrollView: ScrollView? = null
    private var nestedScrollView: NestedScrollView? = null
    private var insetParentView: View? = null
    private var paddedView: View? = null
    /**
     * Base paddings are captured on the first attach only. Detach keeps them, so a later attach
     * reuses them instead of padding that already includes insets.
     */
    var paddingTop: Int? = null
    private var paddingLeft: Int? = null
    private var paddingRight: Int? = null
    private var paddingBottom: Int? = null

    @Suppress("DEPRECATION")
    override fun onBoundsChanged(systemWindowInsets: Rect)
    {
        val insetParentView = insetParentView ?: return
        val paddedView = paddedView ?: return
        val paddingTop = paddingTop ?: return
        val paddingLeft = paddingLeft ?: return
        val paddingRight = paddingRight ?: return
        val paddingBottom = paddingBottom ?: return

        val rootLayout = rootLayout ?: return
        // With force, both rects are empty, so each overlap sum equals the full inset, e.g. top 0
        // + 24 - 0 = 24.
        val rootRect = if (force) Rect() else rootLayout.rectOnScreen
        val parentRect = if (force) rootRect else insetParentView.rectOnScreen

        // The flags for the left and right insets depend on the layout direction
        val toStart = if (ViewCompat.getLayoutDirection(rootLayout) == ViewCompat.LAYOUT_DIRECTION_RTL)
            // In right-to-left layouts the left inset uses flag 32 and the right uses 8. Otherwise
            // they use 16 and 4.
            32
        else
            16
        val toEnd = if (ViewCompat.getLayoutDirection(rootLayout) == ViewCompat.LAYOUT_DIRECTION_RTL)
            8
        else
            4

        // The overlap is how far the parent's left edge sits inside the inset band. Root left 0,
        // inset 40 and parent left 10 give 30, clamped to 0..40.
        val leftInset = if (toStart hasFlags insetFlags)
            (rootRect.left + systemWindowInsets.left - parentRect.left).clamp(
                0, systemWindowInsets.left)
        else
            0

        val pLeft = paddingLeft + leftInset

        // Flag 1 requests the top inset
        val topInset = if (1 hasFlags insetFlags)
            (rootRect.top + systemWindowInsets.top - parentRect.top).clamp(0, systemWindowInsets.top)
        else
            0
        val pTop = paddingTop + topInset

        // Mirrors the left case. Parent right 1080, root right 1080 and inset 48 give 48. A parent
        // ending at 980 gives -52, which clamps to 0.
        val rightInset = if (toEnd hasFlags insetFlags)
            (parentRect.right - (rootRect.right - systemWindowInsets.right)).clamp(
                0, systemWindowInsets.right)
        else
            0

        val pRight = paddingRight + rightInset

        // Flag 2 requests the bottom inset
        val bottomInset = if (2 hasFlags insetFlags)
            (parentRect.bottom - (rootRect.bottom - systemWindowInsets.bottom)).clamp(
                0, systemWindowInsets.bottom)
        else
            0

        val pBottom = paddingBottom + bottomInset

        // Taken before setPadding so it compares against the old bottom padding; only growth
        // scrolls.
        val scrollIntoView = pBottom > paddedView.paddingBottom

        if (pLeft != paddedView.paddingLeft || pTop != paddedView.paddingTop || pRight != paddedView.paddingRight || pBottom != paddedView.paddingBottom)
        {
            paddedView.setPadding(
                pLeft,
                pTop,
                pRight,
                pBottom)
        }

        if (scrollIntoView)
        {
            // The two differ only when a ScrollView's child was padded; then pBottom is passed,
            // otherwise 0.
            if (paddedView != attachedView)
            {
                scrollView?.scrollToFocusedView(pBottom)
                nestedScrollView?.scrollToFocusedView(pBottom)
            }
            else
            {
                scrollView?.scrollToFocusedView(0)
                nestedScrollView?.scrollToFocusedView(0)
            }
        }
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is PaddingInsetUpdater) return false

        if (insetFlags != other.insetFlags) return false
        if (force != other.force) return false
        if (insetParent != other.insetParent) return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = insetFlags
        result = 31 * result + if (force) 1 else 0
        result = 31 * result + insetParent
        return result
    }

    override fun onViewAttachedToWindow(v: View)
    {
        attachedView = v
        scrollView = v as? ScrollView
        nestedScrollView = v as? NestedScrollView
        // Only ancestors are searched, not v itself. A non-positive id or no match falls back to
        // v.
        insetParentView = (if (insetParent > 0)
            generateSequence(v.parent as? View) { it.parent as? View }.firstOrNull { it.id == insetParent }
        else
            null)
                          ?: v
        // Below API 28, an attached ScrollView pads its first child. If it has no child,
        // getChildAt gives null and v is padded.
        paddedView = (scrollView?.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.P }
            ?.getChildAt(0) ?: v)
        paddingTop = paddingTop ?: paddedView?.paddingTop
        paddingLeft = paddingLeft ?: paddedView?.paddingLeft
        paddingRight = paddingRight ?: paddedView?.paddingRight
        paddingBottom = paddingBottom ?: paddedView?.paddingBottom
        super.onViewAttachedToWindow(v)
    }

    override fun onViewDetachedFromWindow(v: View)
    {
        attachedView = null
        scrollView = null
        nestedScrollView = null
        insetParentView = null
        paddedView = null
        super.onViewDetachedFromWindow(v)
    }

    override fun toString(): String
    {
        return "PaddingInsetUpdater(insetFlags=$insetFlags, force=$force, insetParent=$insetParent)"
    }
}

// True when every bit of this flag is set in flags
private infix fun Int.hasFlags(flags: Int): Boolean = (this or flags) == flags

/**
 * Clamps to min..max. If max is below min, values under min give min and all others give max.
 */
private fun Int.clamp(min: Int, max: Int): Int =
    if (this >= min)
    {
        if (this <= max) this else max
    }
    else
        min
