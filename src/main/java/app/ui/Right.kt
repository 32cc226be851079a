/*
 * Wraps a value as the Either variant whose first type is Nothing.
 */
package app.ui

internal data class Right<B>(val value: B) : Either<Nothing, B>()
