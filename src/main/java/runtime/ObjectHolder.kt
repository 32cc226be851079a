package runtime

/**
 * A mutable box holding one object, shared between a lambda and the code around it.
 */
typealias ObjectHolder<T> = kotlin.jvm.internal.Ref.ObjectRef<T>
