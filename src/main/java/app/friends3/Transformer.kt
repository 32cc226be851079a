/*
 * Single-method contract mapping a value to another of the same type.
 */
package app.friends3

interface Transformer<T> {
    fun invoke(t: T): T
}
