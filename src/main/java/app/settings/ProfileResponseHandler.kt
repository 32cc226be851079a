/*
 * Handles either a failed consent change or a validated login, chosen by mode. In mode 0 the
 * failing scope's row is rebound to the scope as stored in subscriptionState, and then the error
 * dialog is requested. In the other mode the pin, binding flag and system go to the pin fragment's
 * loginFragment and the pending login is cleared. The flow then either calls nextPage or shows a
 * binding error.
 */
package app.settings

import android.widget.LinearLayout
import androidx.recyclerview.widget.x_2
import app.friends4.LoginValidateResponse
import app.friends4.Scope
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import java.lang.ref.WeakReference
import dorbevel.DorbeVelPinFragment

/**
 * With mode 0, p1 is an Exception, target is a SubscriptionsFragment and value is a scope id. Any
 * other mode expects a LoginValidateResponse, a WeakReference to a DorbeVelPinFragment and a
 * pin.
 */
class ProfileResponseHandler(private val value: String, private val mode: Int, private val target: Any) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {

                val exception = p1 as Exception

                val fragment: SubscriptionsFragment = target as SubscriptionsFragment

                // The row is rebound only while the fragment has a view, but the error dialog
                // below is requested either way.
                if ( fragment.view != null ) {
                    val subscriptionState = fragment.subscriptionState
                    // Rows are matched by a Scope tag with the same id. Nothing is rebound if the
                    // stored state lacks that scope or no row carries its tag.
                    subscriptionState?.marketingScopeConsents?.firstOrNull { s -> s.id == value }?.let { scope ->
                        val container: LinearLayout = fragment.findCachedView(R.id.profileSubscriptionsContainer)
                                as LinearLayout
                        (0 until container.childCount).map(container::getChildAt)
                            .filter { view -> view.tag.let { it is Scope && it.id == value } }
                            .firstOrNull()
                            ?.let { subscriptionItem -> fragment.bindSubscriptionItem(subscriptionItem, scope) }
                    }
                }
                x_2.h(fragment)?.showErrorDialog(exception, null)
            }
            else -> {
                val response = p1 as LoginValidateResponse

                ((target as WeakReference<*>).get() as DorbeVelPinFragment?)?.let { dorbeVelPinFragment ->
                    (dorbeVelPinFragment.loginFragment)?.pin = value
                    (dorbeVelPinFragment.loginFragment)?.bound = response.isBound
                    (dorbeVelPinFragment.loginFragment)?.connectedSystem = response.system

                    SupercellId.clearPendingLogin()

                    // The error needs bound to be not true and hasGameAccountToken to be false.
                    // For example, bound false with hasGameAccountToken true still reaches
                    // nextPage. A null loginFragment also counts as not bound.
                    if ( ( dorbeVelPinFragment.loginFragment?.bound ) != true
                        && !SupercellId.sharedServices.config.hasGameAccountToken ) {
                        x_2.h(dorbeVelPinFragment)?.showErrorMessageDialog("binding_not_found", null)
                    } else {
                        dorbeVelPinFragment.loginFragment?.nextPage()
                    }
                }
            }
        }
    }
}
