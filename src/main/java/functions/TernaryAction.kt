/*
 * Three-argument callback whose invoke returns nothing; R appears only in the Function supertype.
 */
package functions

interface TernaryAction<in P1, in P2, in P3, out R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3)
}
