/*
 * Success callback for disabling account protection: ignores the result, clears the pending
 * deactivation and calls popOrDismiss on h(fragment) when that is non-null.
 */
package app.deactivate

import com.sellerex.id.SupercellId
import androidx.recyclerview.widget.x_2.h
import coroutines.AvatarImageRequest

object ClearDeactivateLambda: (DeactivateConfirmFragment, AvatarImageRequest<*>) -> Unit {
    override fun invoke(fragment: DeactivateConfirmFragment, result: AvatarImageRequest<*>) {
        SupercellId.clearPendingAccountProtectionDeactivate()
        h(fragment)?.popOrDismiss()
    }
}
