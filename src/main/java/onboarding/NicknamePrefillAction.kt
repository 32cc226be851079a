/*
 * Puts the user-declared name into an empty nickname field, then runs the fragment's change
 * handling for the new text.
 */
package onboarding

import android.widget.EditText
import com.sellerex.id.R

object NicknamePrefillAction : (NicknameFragment, String) -> Unit {
    override fun invoke(fragment: NicknameFragment, userDeclaredName: String) {
        if (fragment.nickname.isEmpty()) {
            fragment.requireView().findViewById<EditText>(R.id.nickname_edit_text).setText(userDeclaredName)
            fragment.onNicknameChanged()
        }
    }
}
