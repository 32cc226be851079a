/*
 * Wraps a value as the Either variant whose second type is Nothing.
 */
package app.ui

internal data class Left<A>(val value: A) : Either<A, Nothing>()
