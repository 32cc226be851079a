package app.ui

import androidx.core.widget.subscribeUiWith
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class UiSubscriber<V>(
        val onSuccess: (V) -> Unit,
        val onFail: (Exception) -> Unit) {

  lateinit var deferred: Deferred<V>

  /**
   * task starts a request and returns its deferred (callers' request classes are typed loosely,
   * so it is taken as a Deferred of V unchecked); its result is awaited and bound.
   */
  @Suppress("UNCHECKED_CAST")
  fun launch(task: () -> Any?) {
    bind(GlobalScope.async {
      // Every launched task starts at least 500 ms after launch.
      delay(500L)
      (task() as Deferred<V>).await()
    })
  }

  fun bind(deferred: Deferred<V>) {
    // Set before subscribing, so the handlers compare against this deferred.
    this.deferred = deferred
    // Results are only delivered while this deferred is still the current one
    deferred.subscribeUiWith(
        this,
        SubscribeSuccessHandler(deferred),
        SubscribeErrorHandler(deferred))
  }
}
