/*
 * Gives every request's app account the same exception; duplicate app accounts collapse to a
 * single entry.
 */
package onboarding

internal class FailAllWithErrorMapper(private val requests: List<FriendRow>) : (Exception) -> Map<String, Exception> {

    override fun invoke(exception: Exception): Map<String, Exception> {
        return requests.associate { it.appAccount to exception }
    }
}
