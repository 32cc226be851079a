/*
 * Shares a mutable ReflectedMethods cache slot and one all-null ReflectedMethods instance.
 */
package continuations

object ReflectionCache {
    @JvmField
    var cached: ReflectedMethods? = null

    @JvmField
    val empty = ReflectedMethods(null, null, null)
}
