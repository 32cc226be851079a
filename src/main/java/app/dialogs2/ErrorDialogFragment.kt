/*
 * Shows an error dialog whose title, text and button label come from three argument strings. Its
 * container springs in from 80% scale, and the ok button gets an ErrorOkClickListener. When the
 * dialog is dismissed, the object returned by x_2.h is told about it. The layout comes from
 * onCreateView, which runs before onViewCreated looks up its ids.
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
import app.assets.setTextByKeyOnly
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton

class ErrorDialogFragment : AnimatedDialogFragment() {

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // If x_2.h(this) returns non-null, its notifyListenersOfDialog is called with this
        // fragment, after the base dismissal has run.
        x_2.h(this)?.apply {
            notifyListenersOfDialog(this@ErrorDialogFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<WidthAdjustingMultilineButton>(R.id.errorOkButton).setOnClickListener(ErrorOkClickListener(this))
        view.findViewById<LinearLayout>(R.id.errorContainer).let { container ->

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

        arguments?.apply {
            val title = getString("title")
            val text = getString("text")
            val button = getString("button")

            // Either all three texts are applied or none are. For example, with a title and button
            // but an empty text, every view keeps its text from the inflated layout.
            if (!title.isNullOrEmpty() && !text.isNullOrEmpty() && !button.isNullOrEmpty()) {
                view.findViewById<TextView>(R.id.errorTitleTextView).setTextByKey(title)
                // The body text uses setTextByKeyOnly, while the title and button use
                // setTextByKey.
                view.findViewById<TextView>(R.id.errorTextTextView).setTextByKeyOnly(text)
                view.findViewById<WidthAdjustingMultilineButton>(R.id.errorOkButton)
                        .setTextByKey(button)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_error_dialog, container, false)
    }
    companion object {
        val defaultFlags = 0
    }
}
