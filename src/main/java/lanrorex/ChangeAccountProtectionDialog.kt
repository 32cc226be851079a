package lanrorex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import animation.SpringAnimator
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton
import functions.BinaryFunction
import localization.setTextByKey
import app.dialogs2.AnimatedDialogFragment

class ChangeAccountProtectionDialog : AnimatedDialogFragment() {
    /**
     * Receives only RESET or DEACTIVATE; with no listener set, those two buttons do nothing, while
     * cancel and taps on the root view just dismiss.
     */
    var onActionSelected: BinaryFunction<in ChangeAccountProtectionDialog, in AccountProtectionAction, Unit>? = null

    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    override fun clearViewCache2() = viewCache.clear()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_change_account_protection_dialog, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache2()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setOnClickListener { dismissDialog() }
        view.findViewById<TextView>(R.id.title).setTextByKey("account_protection_reset_dialog_heading", null)
        view.findViewById<WidthAdjustingMultilineButton>(R.id.cancel_button).setOnClickListener {
            dismissDialog()
        }
        view.findViewById<WidthAdjustingMultilineButton>(R.id.reset_button).setOnClickListener {
            onActionSelected?.invoke(this, AccountProtectionAction.RESET)
        }
        view.findViewById<WidthAdjustingMultilineButton>(R.id.deactivate_button).setOnClickListener {
            onActionSelected?.invoke(this, AccountProtectionAction.DEACTIVATE)
        }

        val dialogContainer: View = view.findViewById<LinearLayout>(R.id.dialog_container)
        dialogContainer.apply {
            // The container starts at 80% size, and a damping ratio below 1 lets the springs
            // overshoot before settling.
            scaleX = 0.8f
            scaleY = 0.8f
            // Springs the container back from the reduced scale.
            SpringAnimator(this, SpringAnimator.SCALE_X).apply {
                spring.setDampingRatio(0.3f)
                spring.setStiffness(400.0f)
            }.start()
            SpringAnimator(this, SpringAnimator.SCALE_Y).apply {
                spring.setDampingRatio(0.3f)
                spring.setStiffness(400.0f)
            }.start()
        }
    }
}
