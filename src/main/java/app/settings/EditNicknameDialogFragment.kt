/*
 * Shows the nickname edit dialog. It fills the text field from the currentNicknameKey argument and
 * caps the field's length from ProfileConfig. It dims the continue button when the starting text
 * equals the current nickname or fails ProfileConfig.validateName. Clicks and text changes go to
 * DismissClickListener, NegativeClickListener, NicknameSubmitClickListener and
 * NicknameTextWatcher; each gets this fragment, and the last two also get the original nickname.
 * Views are cached by id until onDestroyView.
 */
package app.settings

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.DialogButton
import app.ui.ProfileConfig
import app.ui.setTextDimmed
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

internal class EditNicknameDialogFragment : AnimatedDialogFragment() {

    companion object {
        const val defaultValue = 0
    }

    private val viewCache = mutableMapOf<Int, View>()

    fun findChildView(id: Int): View? {
        // A missing view or id returns null before getOrPut stores anything, so only views that
        // were found get cached.
        return viewCache.getOrPut(id) { view?.findViewById<View>(id) ?: return null }
    }

    /**
     * Typed to take the dialog, the pressed button and a nullable nickname; it is null until
     * assigned.
     */
    var resultCallback: ((EditNicknameDialogFragment, DialogButton, String?) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_nickname_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setOnClickListener(DismissClickListener(this))

        val maxLength = ProfileConfig.maxNameLength
        if (maxLength != null) {
            // The !! assumes the layout has an EditText with this id; a missing view or a view of
            // another type throws.
            val nicknameEditText = (findChildView(R.id.nickname_edit_text) as? EditText)!!
            val filters = nicknameEditText.filters
            // Appending keeps any filters the field already has. With a maxNameLength of 20, input
            // stops at 20 characters.
            nicknameEditText.filters = filters + arrayOf(InputFilter.LengthFilter(maxLength))
        }

        val currentNickname = getArguments()?.getString("currentNicknameKey")
        // With no currentNicknameKey argument the field starts empty, and the cursor is not moved.
        if (currentNickname != null) {
            (findChildView(R.id.nickname_edit_text) as? EditText)!!.setText(currentNickname)
            (findChildView(R.id.nickname_edit_text) as? EditText)!!.setSelection((findChildView(R.id.nickname_edit_text) as? EditText)!!.text.length)
        }
        (findChildView(R.id.cancel_button) as? WidthAdjustingMultilineButton)!!.setOnClickListener(NegativeClickListener(this))
        (findChildView(R.id.continue_button) as? WidthAdjustingMultilineButton)!!.setTextDimmed((findChildView(R.id.nickname_edit_text) as? EditText)!!.text.toString() == currentNickname || ProfileConfig.validateName((findChildView(R.id.nickname_edit_text) as? EditText)!!.text.toString()) != null)
        (findChildView(R.id.continue_button) as? WidthAdjustingMultilineButton)!!.setOnClickListener(NicknameSubmitClickListener(this, currentNickname))
        (findChildView(R.id.nickname_edit_text) as? EditText)!!.addTextChangedListener(NicknameTextWatcher(this, currentNickname))

        // Start dialog from a smaller size and spring-animate its scale
        val dialogContainer = (findChildView(R.id.dialog_container) as? LinearLayout)!!
        // Scale starts at 0.8 and springs to 1 with damping 0.3 and stiffness 400. A damping ratio
        // below 1 overshoots before settling, which gives a bounce.
        dialogContainer.setScaleX(0.8f)
        dialogContainer.setScaleY(0.8f)
        val scaleXAnimation = SpringAnimation(dialogContainer, DynamicAnimation.SCALE_X, 1f)
        val scaleXSpring = scaleXAnimation.spring
        scaleXSpring.setDampingRatio(0.3f)
        scaleXSpring.setStiffness(400f)
        scaleXAnimation.start()
        // Y gets its own spring with the same settings so both axes grow together.
        val scaleYAnimation = SpringAnimation(dialogContainer, DynamicAnimation.SCALE_Y, 1f)
        val scaleYSpring = scaleYAnimation.spring
        scaleYSpring.setDampingRatio(0.3f)
        scaleYSpring.setStiffness(400f)
        scaleYAnimation.start()
    }
}
