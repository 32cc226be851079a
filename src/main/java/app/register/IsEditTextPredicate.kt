/*
 * True only for views that are an EditText or one of its subclasses.
 */
package app.register

import android.view.View
import android.widget.EditText

object IsEditTextPredicate : (View) -> Boolean {

    override fun invoke(view: View): Boolean {
        return view is EditText
    }
}
