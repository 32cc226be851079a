package runtime

/**
 * Implemented by [ClassReference].
 */
interface ClassProvider {
    /**
     * Returns the JVM class this provider stands for.
     */
    fun jvmClass(): Class<*>
}
