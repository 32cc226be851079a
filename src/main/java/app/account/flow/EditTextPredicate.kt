/*
 * True only for views that are EditText instances, subclasses included.
 */
package app.account.flow

import android.view.View
import android.widget.EditText

object EditTextPredicate : (View) -> Boolean {
    override operator fun invoke(item: View): Boolean = item is EditText
}
