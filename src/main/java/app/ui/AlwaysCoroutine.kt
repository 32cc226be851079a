package app.ui

import kotlinx.coroutines.Deferred

/**
 * Suspends until the deferred finishes; any Exception from await, cancellation included, is
 * swallowed.
 */
internal suspend fun Deferred<*>.alwaysCoroutine(nullifyCache: () -> Unit)
{
    try
    {
        await()
    }
    catch (e: Exception)
    {
        // Failures are ignored, the callback runs either way
    }
    finally
    {
        nullifyCache.invoke()
    }
}
