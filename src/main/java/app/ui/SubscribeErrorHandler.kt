/*
 * Forwards the error to onFail only while the subscriber's current deferred is this one, so
 * results of replaced requests are dropped.
 */
package app.ui

import kotlinx.coroutines.Deferred

class SubscribeErrorHandler(val deferred: Deferred<*>) : Function2<Any?, Any?, Unit> {
    override fun invoke(subscriber: Any?, error: Any?) {
        subscriber as UiSubscriber<*>
        error as Exception
        if (subscriber.deferred == deferred) subscriber.onFail(error)
    }
}
