/*
 * Predicate over views that accepts only EditText instances.
 */
package dorbevel

import android.view.View
import android.widget.EditText

object EditTextFilter : (View) -> Boolean {
    override fun invoke(view: View) = view is EditText
}
