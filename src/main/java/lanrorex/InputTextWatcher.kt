package lanrorex

import android.text.Editable
import android.text.TextWatcher
import app.register2.RegisterEnterEmailFragment
import app.dialogs2.BaseOverlayFragment

/**
 * Kind 0 expects an EnterPhoneNumberFragment and any other kind a RegisterEnterEmailFragment; a mismatched
 * fragment makes the cast throw.
 */
class InputTextWatcher(val fragment: BaseOverlayFragment, val kind: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> (fragment as EnterPhoneNumberFragment).updatePhoneInput()
            else -> (fragment as RegisterEnterEmailFragment).updateValidation()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
