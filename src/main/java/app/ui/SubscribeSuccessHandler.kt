/*
 * Forwards the result to onSuccess only while the subscriber's current deferred is this one, so
 * results of replaced requests are dropped.
 */
package app.ui

import kotlinx.coroutines.Deferred

class SubscribeSuccessHandler(val deferred: Deferred<*>) : Function2<Any?, Any?, Unit> {
    override fun invoke(subscriber: Any?, result: Any?) {
        subscriber as UiSubscriber<Any?>
        if (subscriber.deferred == deferred) subscriber.onSuccess(result)
    }
}
