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

  fun launch(task: () -> V) {
    bind(GlobalScope.async {
      // Every launched task starts at least 500 ms after launch.
      delay(500L)
      task()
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
