/*
 * A (P1, P2) -> R that classes implement, so they can be used wherever that function type is
 * expected.
 */
package functions

interface BinaryFunction<in P1, in P2, out R> : (P1, P2) -> R {
    override operator fun invoke(p1: P1, p2: P2): R
}
