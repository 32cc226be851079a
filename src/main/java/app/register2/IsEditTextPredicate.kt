/*
 * True only for EditText instances, subclasses included.
 */
package app.register2

import android.view.View
import android.widget.EditText
import kotlin.jvm.internal.Lambda

object IsEditTextPredicate : Lambda<Boolean>(1), (View) -> Boolean {
    override fun invoke(p1: View): Boolean {
        return p1 is EditText
    }
}
