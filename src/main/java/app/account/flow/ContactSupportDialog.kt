/*
 * Support-contact dialog that inflates its own layout and wires the positive button to
 * NoAccessClickListener. Each time the view is created, it animates the dialog container with two
 * independent springs, one per axis.
 */
package app.account.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.dialogs2.AnimatedDialogFragment
import com.sellerex.id.R
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

class ContactSupportDialog : AnimatedDialogFragment() {

    /**
     * Id-keyed view cache; onDestroyView empties it so no view from a destroyed hierarchy stays
     * referenced.
     */
    val viewCache = LinkedHashMap<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The listener receives both the root view and this dialog.
        view.findViewById<Button>(R.id.positive_button).setOnClickListener(NoAccessClickListener(view, this))
        val viewOrNull: View = view.findViewById<LinearLayout>(R.id.dialog_container)
        // Start slightly shrunk and spring back to full size.
        viewOrNull.setScaleX(0.8f)
        viewOrNull.setScaleY(0.8f)
        val scaleXAnimation = SpringAnimation(viewOrNull, DynamicAnimation.SCALE_X, 1f)
        val scaleXSpring = (scaleXAnimation).spring
        // A damping ratio below 1 is underdamped, so each axis overshoots past 1 before settling;
        // 0.3 gives a visible bounce on the way up from 0.8.
        scaleXSpring.setDampingRatio(0.3f)
        scaleXSpring.setStiffness(400.0f)
        scaleXAnimation.start()
        // X and Y use identical spring settings so the container keeps its proportions while it
        // bounces.
        val scaleYAnimation = SpringAnimation(viewOrNull, DynamicAnimation.SCALE_Y, 1f)
        val scaleYSpring = (scaleYAnimation).spring
        scaleYSpring.setDampingRatio(0.3f)
        scaleYSpring.setStiffness(400.0f)
        scaleYAnimation.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(com.sellerex.id.R.layout.fragment_change_email_contact_player_support_dialog, container, false)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
