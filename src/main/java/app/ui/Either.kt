/*
 * Two-case sealed value whose getters return the matching side's value, or null otherwise.
 */
package app.ui

sealed class Either<out A, out B> {
    /**
     * This yields null both for a Right and for a Left whose value fails the cast to A.
     */
    val left: A?
        get() = (this as? Left<*>)?.value as? A

    val right: B?
        get() = (this as? Right<*>)?.value as? B
}
