package contexts

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Other names under which the code refers to Kotlin's coroutine contexts.

typealias Context = CoroutineContext

typealias EmptyContext = EmptyCoroutineContext
