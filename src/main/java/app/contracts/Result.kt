package app.contracts

import java.io.Serializable

/**
 * A result that is available without launching an activity
 */

class Result<T>(value: Serializable) {

    /**
     * Unchecked cast: a wrong T fails only where value is used.
     */
    @Suppress("UNCHECKED_CAST")
    val value: T = value as T

}
