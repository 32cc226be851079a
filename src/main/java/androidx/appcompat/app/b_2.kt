package androidx.appcompat.app

/**
 * An action of a store: given the current state, which is null while nothing is stored, it
 * returns the new state.
 */
abstract class b_2<T> : (T?) -> T?
