/*
 * Joins ValueSource and wa.a_2 over one value type R, adding no members.
 */
package app.shared

interface ValueHolder<R> : ValueSource<R>, wa.a_2<R>
