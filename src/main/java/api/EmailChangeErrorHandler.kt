/*
 * Passes any exception through IdentifierApi.rewriteEmailExpired and returns whatever that yields.
 */
package api

internal class EmailChangeErrorHandler(private val target: IdentifierApi) : (Exception) -> Exception {

    override fun invoke(error: Exception): Exception {
        return IdentifierApi.rewriteEmailExpired(error)
    }
}
