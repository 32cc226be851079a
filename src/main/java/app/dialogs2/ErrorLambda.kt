package app.dialogs2

import kotlinx.coroutines.CompletableDeferred

/**
 * Holds the deferred that DispatchLambda kind 0 completes.
 */
class ErrorLambda(val deferred: CompletableDeferred<Unit>)
