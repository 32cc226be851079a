/*
 * Stores the given subscriptions as the fragment's subscriptionState, replacing the previous
 * value.
 */
package app.settings

import app.friends4.IdSubscriptions

object ProfileStateSetter : (SubscriptionsFragment, IdSubscriptions) -> Unit {
    override fun invoke(p1: SubscriptionsFragment, p2 : IdSubscriptions) {
        p1.subscriptionState = p2
    }
}
