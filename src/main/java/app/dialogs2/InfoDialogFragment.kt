/*
 * Shows a dialog whose inner layout id comes from the "layout" argument, inflated into the
 * info_dialog_content frame of a shared wrapper layout. Once the view exists, onViewCreated sets
 * up tap and optional timed dismissal, hides dialogContainer and hands a TooltipPositioner built
 * from the "rect" and "side" arguments to whenLaidOut. Child views are found through
 * findViewCached, whose map is cleared in onDestroyView so a recreated view never gets stale
 * children. Dismissal shrinks the container over the same 70 ms reported as exitDuration.
 */
package app.dialogs2

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.motion.Easings
import com.sellerex.id.R
import app.ui.whenLaidOut

open class InfoDialogFragment : AnimatedDialogFragment() {

    companion object {
        const val INITIAL = 0
    }

    /**
     * Drives both the shrink animation and exitDuration, so the two stay equal.
     */
    val animationDuration = 70L
    val viewCache = LinkedHashMap<Int, View>()
    val dismissOnTap = true

    override val exitDuration: Long get() = animationDuration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL, R.style.SupercellIdInfoDialogTheme
        )
    }

    override fun clearViewCache() {
        this.viewCache.clear()
    }

    override fun dismissWithAnimation() {
        super.dismissWithAnimation()
        (findViewCached(R.id.dialogContainer) as FrameLayout?)?.animate()?.apply {
            duration = animationDuration
            interpolator = Easings.easeOut
            scaleX(0.7f)
            scaleY(0.7f)
        }?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tooltipBackground = view
        if (dismissOnTap) {
            tooltipBackground.isSoundEffectsEnabled = false
            tooltipBackground.setOnClickListener { dismissWithAnimation() }
        }

        // Read only when the key is present: an absent key means no auto dismissal, while an
        // explicit 0 still posts an immediate one.
        val autoDismissTimeout: Long? = arguments?.run {
            if (containsKey("autoDismissAfter")) {
                getLong("autoDismissAfter")
            } else {
                null
            }
        }
        if (autoDismissTimeout != null) {
            tooltipBackground.postDelayed(
                { this.dismissWithAnimation() },
                autoDismissTimeout
            )
        }

        // Missing arguments fall back to an empty Rect and side false.
        val rect = arguments?.getParcelable<Rect>("rect") ?: Rect()
        val side = this.arguments?.getBoolean("side") ?: false
        val dialogContainer = this.findViewCached(R.id.dialogContainer) as FrameLayout
        dialogContainer.alpha = 0.0f
        dialogContainer.whenLaidOut(
            TooltipPositioner(
                this,
                side,
                view,
                rect
            )
        )
    }

    /**
     * A cache hit returns at once; otherwise the current root is searched and a match is cached.
     * With no root or no match, null is returned uncached, so a later call tries again.
     */
    fun findViewCached(i: Int): View? {
        var view = this.viewCache[i]
        if (view == null) {
            val root = this.view ?: return null
            view = root.findViewById<View>(i) ?: return null
            this.viewCache[i] = view
        }
        return view
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val inflate = inflater.inflate(
            R.layout.fragment_info_dialog,
            viewGroup,
            false
        )
        // The inner layout is attached straight into the content frame, while the wrapper itself
        // is returned unattached; without arguments only the empty wrapper is returned.
        this.arguments?.let {
            inflater.inflate(
                it.getInt("layout"),
                inflate.findViewById<FrameLayout>(R.id.info_dialog_content),
                true
            )
        }
        return inflate
    }
}
