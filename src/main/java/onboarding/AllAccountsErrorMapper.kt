/*
 * Fails every request with the same exception, keyed by app account; requests that share an app
 * account collapse to one entry.
 */
package onboarding

internal class AllAccountsErrorMapper(private val requests: List<FriendRow>) : (Exception) -> Map<String, Exception> {

    override fun invoke(exception: Exception): Map<String, Exception> {
        return requests.associate { it.appAccount to exception }
    }
}
