/*
 * Awaits this deferred, then the other, and pairs their results.
 */
package app.ui

import kotlinx.coroutines.Deferred

internal suspend fun <A, B> Deferred<A>.bothCoroutine(
    other: Deferred<B>,
): Pair<A, B> = await() to other.await()
