/*
 * Wraps a Java Class; two references are equal, and hash alike, exactly when they wrap the same
 * Class.
 */
package runtime

class ClassReference constructor(val jClass: Class<*>) : ClassProvider {

    override fun jvmClass(): Class<*> =
        jClass

    override fun equals(o: Any?) =
        o is ClassReference && jClass == o.jClass

    override fun hashCode() =
        jClass.hashCode()

    override fun toString() =
        "$jClass (Kotlin reflection is not available)"
}
