/*
 * Shows a dialog with a title and reset, deactivate and cancel buttons; each button gets its own
 * listener object built from the root view and this dialog. A tap on the root view dismisses with
 * animation and reports no action. On creation, the inner dialog container starts at 80% scale and
 * springs back to full size on both axes. The view cache is only ever cleared here: in
 * clearViewCache and again in onDestroyView.
 */
package lanrorex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton
import functions.BinaryFunction
import app.assets.setTextByKey
import app.dialogs2.AnimatedDialogFragment

class ChangeAccountProtectionDialog : AnimatedDialogFragment() {
    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Receives RESET, DEACTIVATE or CANCEL from the three buttons, which then dismiss the dialog;
     * taps on the root view just dismiss.
     */
    @JvmField
    var onActionSelected: BinaryFunction<in ChangeAccountProtectionDialog, in AccountProtectionAction, Unit>? = null

    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    override fun clearViewCache() = viewCache.clear()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_change_account_protection_dialog, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Taps that reach the root view dismiss without calling onActionSelected.
        view.setOnClickListener { dismissWithAnimation() }
        view.findViewById<TextView>(R.id.title).setTextByKey("account_protection_reset_dialog_heading", null)
        view.findViewById<WidthAdjustingMultilineButton>(R.id.cancel_button).setOnClickListener(CancelProtectionClickListener(view, this))
        view.findViewById<WidthAdjustingMultilineButton>(R.id.reset_button).setOnClickListener(ResetOrOkClickListener(view, this))
        // Deactivate uses the shared ProtectionActionClickListener with kind 0, while cancel and
        // reset have their own listener classes.
        view.findViewById<WidthAdjustingMultilineButton>(R.id.deactivate_button).setOnClickListener(ProtectionActionClickListener(0, view, this))

        val dialogContainer: View = view.findViewById<LinearLayout>(R.id.dialog_container)
        dialogContainer.apply {
            // Starting at 0.8 gives the springs a distance to cover toward 1. A damping ratio of
            // 0.3 is below 1, so the scale overshoots past full size and bounces before settling.
            scaleX = 0.8f
            scaleY = 0.8f
            // Springs the container back from the reduced scale.
            SpringAnimation(this, DynamicAnimation.SCALE_X, 1f).apply {
                spring.setDampingRatio(0.3f)
                spring.setStiffness(400.0f)
            }.start()
            // Uses the same spring settings as X, so the container grows evenly on both axes and
            // never stretches.
            SpringAnimation(this, DynamicAnimation.SCALE_Y, 1f).apply {
                spring.setDampingRatio(0.3f)
                spring.setStiffness(400.0f)
            }.start()
        }
    }
}
