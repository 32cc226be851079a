/*
 * Confirm dialog base that inflates a fixed layout and fills it from argument keys written by
 * DialogBuilder: title and text with optional replacements, button labels, and an optional
 * destructive style for the ok button. The dialog container then springs in from 80% scale. The
 * base wires only the root view and the cancel button, so the ok button's click handler is left to
 * subclasses. Back presses are routed through BackPressDialog.
 */
package app.dialogs2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.assets.setTextByKey
import app.assets.setTextWithReplacementMap
import app.assets.setTextWithReplacements
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton

open class BaseConfirmDialogFragment : AnimatedDialogFragment() {

    @JvmField
    var onConfigured: ((BaseConfirmDialogFragment) -> Unit)? = null

    /**
     * The view with the given id in this dialog's view, or null.
     */
    open fun findCachedView(resId: Int): View? = view?.findViewById(resId)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_confirm_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clicks on the root view, outside the dialog's own controls, go to CheckboxClickListener
        // with tag 0.
        view.setOnClickListener(CheckboxClickListener(0, this))

        // Null when there are no arguments, so only an explicit true switches the ok button to the
        // destructive background.
        val destructive = arguments?.getBoolean("destructiveKey")
        if (destructive == true) {
            val okButton = view.findViewById<WidthAdjustingMultilineButton>(R.id.okButton)
            val background = androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.button_destructive_bg, null)
            androidx.core.view.ViewCompat.setBackground(okButton, background)
            // The shadow has radius 1, no horizontal offset, a vertical offset from an integer
            // resource, and a black color.
            view.findViewById<WidthAdjustingMultilineButton>(R.id.okButton)?.setShadowLayer(1f, 0f,
                    resources.getInteger(R.integer.primary_button_shadowDy).toFloat(),
                    androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.black, null))
        }

        // The list must hold at least two entries, read as the placeholder and its value; any
        // further entries are ignored.
        val stringArgs: Pair<String, String>? = arguments?.getStringArrayList("titleStringKey")?.let {
            Pair(it[0], it[1])
        }

        // Without a title pair, an empty replacement array is passed, so the title key is shown
        // with no substitution.
        arguments?.getString("titleKey")?.let {
            view.findViewById<TextView>(R.id.dialogTitleTextView).setTextWithReplacements(it,
                    (if (stringArgs != null) arrayOf<Pair<String, CharSequence>>(stringArgs) else emptyArray()))
        }


        // The same two-entry rule as the title, turned into a single-entry map; orEmpty() below
        // supplies an empty map when it is absent.
        val textMap = arguments?.getStringArrayList("textStringKey")?.let {
            mapOf(Pair(it[0], it[1]))
        }

        arguments?.getString("textKey")?.let {
            view.findViewById<TextView>(R.id.dialogTextTextView)
                    .setTextWithReplacementMap(it, textMap.orEmpty())
        }

        // Hidden when textKey is missing or empty. For example, DialogBuilder with text left null
        // stores null here, so the text row takes no space.
        view.findViewById<TextView>(R.id.dialogTextTextView).visibility = if (arguments?.getString("textKey").isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // When a label key is absent, the button keeps the text from the layout.
        arguments?.getString("okButtonKey")?.let {
            view.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setTextByKey(it)
        }

        arguments?.getString("cancelButtonKey")?.let {
            view.findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setTextByKey(it)
        }

        // Only the cancel button gets a listener here; ConfirmDialogFragment2 adds the ok button's
        // listener after calling this method.
        view.findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener(ActionClickListener2(0, this))

        view.findViewById<LinearLayout>(R.id.dialogContainer).let { container ->

            container.scaleX = 0.8f
            container.scaleY = 0.8f

            // Spring the container back up to its full size
            val scaleXSpring = androidx.dynamicanimation.animation.SpringAnimation(container, androidx.dynamicanimation.animation.DynamicAnimation.SCALE_X, 1f)
            scaleXSpring.spring.apply { setDampingRatio(0.3f); setStiffness(400f) }
            scaleXSpring.start()
            val scaleYSpring = androidx.dynamicanimation.animation.SpringAnimation(container, androidx.dynamicanimation.animation.DynamicAnimation.SCALE_Y, 1f)
            scaleYSpring.spring.apply { setDampingRatio(0.3f); setStiffness(400f) }
            scaleYSpring.start()
        }
    }

    /**
     * The dialog is built from this fragment, the host activity and the fragment's theme.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BackPressDialog(this, requireActivity(), theme)
    }

    companion object {
        @JvmField
        val defaultFlags = 0
    }
}
