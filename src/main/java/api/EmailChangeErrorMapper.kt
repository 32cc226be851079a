/*
 * Converts an exception with IdentifierApi.rewriteEmailExpired and returns that function's result
 * unchanged.
 */
package api

internal class EmailChangeErrorMapper(private val target: IdentifierApi) :
    (Exception) -> Exception {

    override fun invoke(error: Exception): Exception {
        return IdentifierApi.rewriteEmailExpired(error)
    }
}
