/*
 * Failure callback that normalizes the exception, dispatches it as the friends error, then clears
 * the friends fetch cache.
 */
package app.friends3

import com.sellerex.id.util.NormalizedError

class SetFriendsErrorCallback(
    val repository: FriendsRepository
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        val error = NormalizedError.fromException(e)
        repository.dispatch(SetErrorAction(error))
        repository.getFriendsCache.clear()
    }
}
