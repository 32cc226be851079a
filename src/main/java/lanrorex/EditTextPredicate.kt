/*
 * Tests whether a view is an EditText. The kind value never changes the answer: every branch of
 * isEditText and invoke checks view is EditText, so both companion instances behave the same.
 */
package lanrorex

import android.view.View
import android.widget.EditText

class EditTextPredicate(val kind: Int) : Function1<View, Boolean> {

    fun isEditText(view: View): Boolean {
        return when (kind) {
            0 -> view is EditText
            else -> view is EditText
        }
    }

    override fun invoke(view: View): Boolean {
        return when (kind) {
            0 -> isEditText(view)
            else -> isEditText(view)
        }
    }

    companion object {
        @JvmField
        val EDIT_TEXT_CHECK = EditTextPredicate(0)

        @JvmField
        val EDIT_TEXT_CHECK_OTHER = EditTextPredicate(1)
    }
}
