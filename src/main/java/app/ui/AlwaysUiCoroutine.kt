package app.ui

import kotlinx.coroutines.Deferred

internal suspend fun Deferred<*>.alwaysUiCoroutine(nullifyCache: () -> Unit)
{
    try
    {
        // Suspends until done; any Exception, cancellation included, is swallowed.
        await()
    }
    catch (e: Exception)
    {
        // Failures are ignored, the callback runs either way
    }
    finally
    {
        nullifyCache()
    }
}
