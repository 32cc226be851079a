/*
 * Routes a request outcome by variant. Variant 0 treats it as success on the confirm page: it
 * clears the pending account protection change and then advances the flow. Any other variant shows
 * the received exception on a friends messages screen. The second argument is cast but otherwise
 * unused in variant 0.
 */
package lanrorex

import androidx.recyclerview.widget.x_2
import app.messages.MessagesFriendsFragment
import com.sellerex.id.SupercellId
import coroutines.AvatarImageRequest

internal class UiResultHandler(
    private val variation: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variation) {
            0 -> run {
                first as LanroRexConfirmFragment
                second as AvatarImageRequest<*>
                // The pending change is cleared before moving on, so it is gone even when there is
                // no flowFragment to advance.
                SupercellId.clearPendingAccountProtectionModification()
                first.flowFragment?.nextPage()
                Unit
            }
            else -> run {
                first as MessagesFriendsFragment
                second as Exception
                x_2.h(first)?.showErrorDialog(second, null)
                Unit
            }
        }
    }
    companion object {
        val SUCCESS_HANDLER = UiResultHandler(0)
        val FAILURE_HANDLER = UiResultHandler(1)
    }
}
