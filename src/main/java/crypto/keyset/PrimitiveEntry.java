package crypto.keyset;

/**
 * One primitive of a PrimitiveSet.
 */
public final class PrimitiveEntry<P> {
}
