/*
 * Shows a NormalizedError passed under the "error" argument: a title, body text with an optional
 * replacement, and a button label. The container then springs in from reduced scale. Views come
 * from an ID cache that onDestroyView empties, so no view from a destroyed layout is reused. On
 * dismiss, listeners are notified through whatever x_2.h returns, if it is not null.
 */
package app.dialogs2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.x_2
import app.assets.setTextByKey
import app.assets.setTextWithReplacements
import com.sellerex.id.R
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.view.WidthAdjustingMultilineButton

open class ErrorDialogFragment2 : AnimatedDialogFragment() {

    /**
     * Maps view IDs to views found in the current layout, filled lazily by findCachedView.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns the cached view, or else searches the fragment's root view and caches a hit. It
     * returns null without caching when there is no root yet or the ID is not found.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id]
                ?: view?.findViewById<View>(id)?.also {
                    viewCache[id] = it
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_error_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the superclass teardown so later lookups query the next inflated layout.
        clearViewCache()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        x_2.h(this)?.notifyListenersOfDialog(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let { args ->
            val error: NormalizedError? = args.getParcelable("error")

            // Without an error argument the texts keep their layout defaults, but the button
            // listener and animation below still run.
            if (error != null) {
                (findCachedView(R.id.errorTitleTextView) as TextView).setTextByKey(error.titleKey, null)

                // A null textReplacement becomes an empty array, so the text is set without
                // replacements.
                (findCachedView(R.id.errorTextTextView) as TextView).setTextWithReplacements(
                        error.textKey,
                        listOfNotNull<Pair<String, CharSequence>>(error.textReplacement).toTypedArray(),
                        null)

                // A blank button key falls back to the generic button text
                (findCachedView(R.id.errorOkButton) as WidthAdjustingMultilineButton).setTextByKey(
                        error.buttonKey.takeUnless { it.isBlank() } ?: "api_error_generic_btn", null)
            }
        }

        ((findCachedView(R.id.errorOkButton)) as WidthAdjustingMultilineButton)
                .setOnClickListener(ErrorOkClickListener2(this))

        (findCachedView(R.id.errorContainer) as LinearLayout).run {
            // The container starts at 80% size on both axes. Both spring animations below use the same
            // values (0.3, 400) and are started at once.
            scaleX = 0.8f
            scaleY = 0.8f

            // Each spring takes one axis from 0.8 back to 1. A damping ratio of 0.3 is below 1, so
            // the scale overshoots 1 and oscillates before it settles.
            androidx.dynamicanimation.animation.SpringAnimation(this, androidx.dynamicanimation.animation.DynamicAnimation.SCALE_X, 1f).run {
                spring.setDampingRatio(0.3f)
                spring.setStiffness(400.0f)
                start()
            }

            androidx.dynamicanimation.animation.SpringAnimation(this, androidx.dynamicanimation.animation.DynamicAnimation.SCALE_Y, 1f).run {
                spring.setDampingRatio(0.3f)
                spring.setStiffness(400.0f)
                start()
            }
        }
    }

    companion object {
        const val UNUSED_FLAG = 0
    }
}
