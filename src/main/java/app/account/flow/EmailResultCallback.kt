package app.account.flow

import app.dialogs2.DialogButton
import kotlin.jvm.internal.Lambda

/**
 * Forwards the new email and the received string to confirmCallback as a POSITIVE result. The
 * dialog closes even when no callback is set.
 */
class EmailResultCallback(private val owner: ChangeEmailDialogFragment, private val newEmail: String) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(email: Any?): Any {
        val updatedEmail = email as String
        val fragment = owner
        val confirm = fragment.confirmCallback
        if (confirm != null) {
            confirm.invoke(fragment, DialogButton.POSITIVE, newEmail, updatedEmail)
        }
        fragment.dismissWithAnimation()
        return Unit
    }
}
