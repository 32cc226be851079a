/*
 * Shows the exception in an error dialog through x_2.h's result, if it is not null.
 */
package app.register2

import androidx.recyclerview.widget.x_2
import kotlin.jvm.internal.Lambda

object ShowErrorLambda : Lambda<Unit>(2), (RegisterEnterEmailFragment, Exception) -> Unit {
    override fun invoke(p1: RegisterEnterEmailFragment, p2: Exception) {
        x_2.h(p1)?.showErrorDialog(p2, null)
    }
}
