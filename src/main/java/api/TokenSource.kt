/*
 * Supplies account tokens as a flow of nullable strings.
 */
package api

import coroutines.g0_2

interface TokenSource {
    fun asFlow(): g0_2<String?>

    companion object {
        const val INITIAL_STATE = 0
    }
}
