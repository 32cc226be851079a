/*
 * Base dialog fragment that fades its root view in once the activity is created and fades it out
 * before dismissing. onCreateDialog builds a PopupDialog whose back press calls
 * dismissWithAnimation, so back presses and explicit calls share one exit path. When the exit fade
 * ends, its listener runs onCancel and then dismiss, and onDismiss then hands this fragment to
 * dismissListener. The fade in lasts enterDuration, 300 ms, and the fade out lasts exitDuration,
 * 150 ms, both on the ease-out curve.
 */
package app.dialogs2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.x_2
import app.motion.Easings
import com.sellerex.id.R

abstract class AnimatedDialogFragment : DialogFragment() {
    private val viewCache: MutableMap<Int, Any?> = mutableMapOf()

    /**
     * Runs at the end of the exit fade, calling onCancel before dismiss so cancel handling happens
     * ahead of the dismissal callbacks, including dismissListener.
     */
    private inner class DialogDismissAnimatorListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            // If there is no dialog, neither onCancel nor dismiss runs.
            onCancel(dialog ?: return)
            dismiss()
        }
    }

    val enterDuration: Long = 300L
    /**
     * Open so a subclass can change the length of the exit fade that dismissWithAnimation uses.
     */
    open val exitDuration: Long = 150L

    /**
     * Called from onDismiss after every dismissal, animated or immediate; any
     * (AnimatedDialogFragment) -> Unit fits here.
     */
    var dismissListener: ((AnimatedDialogFragment) -> Unit)? = null

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun dismissWithAnimation() {
        val root = view
        if (root != null) {
            root.animate()
                    .setDuration(exitDuration)
                    .setInterpolator(Easings.easeOut)
                    .alpha(0.0f)
                    .setListener(DialogDismissAnimatorListener()).start()
        } else {
            // With no root view to fade, the dialog is dismissed immediately.
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = PopupDialog(this, requireActivity(), theme)

    /**
     * Final, so subclasses cannot skip the window flag setup or the enter fade.
     */
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val hostActivity = activity
            // Extra window flags are added only when x_2.n returns true for the host activity.
            if (hostActivity != null && x_2.n(hostActivity)) addFlags(0x420)
        }

        (view ?: return).apply {
            // Alpha is forced to 0 first, so the fade always starts from fully transparent
            // whatever the layout set.
            alpha = 0.0f

            animate()
                    .setDuration(enterDuration)
                    .setInterpolator(Easings.easeOut)
                    .alpha(1.0f)
                    .start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style is set in onCreate, before onCreateDialog reads theme, so PopupDialog is built
        // with the popup theme.
        setStyle(STYLE_NORMAL, R.style.SupercellIdPopupDialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs after the base handling, so the listener sees the fragment already dismissed.
        dismissListener?.invoke(this)
    }
}
