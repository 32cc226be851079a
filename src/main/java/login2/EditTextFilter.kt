/*
 * Predicate that accepts a view only when it is an EditText.
 */
package login2

import android.view.View
import android.widget.EditText

/**
 * Usable anywhere a (View) -> Boolean is expected.
 */
object EditTextFilter: (View) -> Boolean {
    override fun invoke(view: View): Boolean = view is EditText
}
