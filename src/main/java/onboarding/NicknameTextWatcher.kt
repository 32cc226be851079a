/*
 * Forwards each finished edit of the nickname field to the fragment, which re-reads and
 * revalidates the whole text; the before and during hooks are left empty.
 */
package onboarding

import android.text.Editable
import android.text.TextWatcher

class NicknameTextWatcher(private val fragment: NicknameFragment) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
  }

  override fun afterTextChanged(s: Editable?) {
    fragment.onNicknameChanged()
  }
}
