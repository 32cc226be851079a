/*
 * Applies one scope's new consent. The fragment's subscriptionState is rebuilt with that scope
 * replaced, and while the view exists, the first row tagged with a Scope of the same id is rebound
 * to the incoming scope.
 */
package app.settings

import android.widget.LinearLayout
import app.friends4.IdSubscriptions
import app.friends4.Scope
import com.sellerex.id.R

class SubscriptionsUpdateHandler(private val settingsFragment: SubscriptionsFragment) : (Scope) -> Unit {
    override fun invoke(p1: Scope) {
        val scopeId = p1.id
        val state = settingsFragment.subscriptionState
        // A null state stays null. Otherwise only hasConsent changes for the matching id, while
        // that entry keeps its stored id and localizedName.
        settingsFragment.subscriptionState = state?.let {
            IdSubscriptions(
                it.hasEmailMarketingPermission,
                state.marketingScopeConsents.map { scope ->
                    if ( scope.id == scopeId ) Scope( scope.id, scope.localizedName, p1.hasConsent) else scope
                }
            )
        }
        if (settingsFragment.view != null) {
            val linearLayout: LinearLayout = settingsFragment.findCachedView(R.id.profileSubscriptionsContainer)
                    as LinearLayout
            for ( subscriptionItem in (0 until linearLayout.childCount).map(linearLayout::getChildAt).filter { view -> view.tag.let { it is Scope && it.id == scopeId } } ) {
                settingsFragment.bindSubscriptionItem(subscriptionItem, p1)
                // The break stops after the first matching row, so any later duplicates are left
                // as they were.
                break
            }
        }
    }
}
