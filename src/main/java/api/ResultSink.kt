/*
 * Callback whose action j selects: 0 cancels the Deferred i with p1 as the cause, any other value
 * dispatches a DonatedAction for the ShopItem p1 to the ShopRepository i.
 */
package api

import app.friends4.ShopItem
import app.friends3.DonatedAction
import app.friends3.ShopRepository
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

class ResultSink(private val i: Any, private val j: Int) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        when (j) {
            0 -> (i as Deferred<*>).cancel(p1 as CancellationException)
            else -> (i as ShopRepository).dispatch(DonatedAction(p1 as ShopItem))
        }
    }
}
