/*
 * True when the configuration holds a non-empty game account token; the token is not parsed or
 * checked.
 */
package app.callbacks

import com.sellerex.id.IdConfiguration

internal class HasGameAccountToken(private val configuration: IdConfiguration) : () -> Boolean {
    override fun invoke(): Boolean = configuration.gameAccountToken.isNotEmpty()
}
