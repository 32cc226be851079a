package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Coroutine body that only waits for the given number of milliseconds.
internal fun ofDelay(delayTime: Long): suspend CoroutineScope.() -> Unit = {
    delay(delayTime)
}
