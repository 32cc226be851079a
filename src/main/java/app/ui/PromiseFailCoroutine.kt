/*
 * Awaits the deferred and passes any Exception, cancellation included, to onFailure; a successful
 * result is discarded.
 */
package app.ui

import coroutines.AvatarImageRequest

internal suspend fun PromiseFailCoroutine(
        deferred: AvatarImageRequest<*>, onFailure: (Exception) -> Unit) {
   try {
      deferred.await()
   } catch (e: Exception) {
      onFailure(e)
   }
}
