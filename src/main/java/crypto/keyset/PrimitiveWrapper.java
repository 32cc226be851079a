package crypto.keyset;

/**
 * Wraps a PrimitiveSet into a single object.
 */
public interface PrimitiveWrapper {
}
