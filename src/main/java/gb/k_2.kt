package gb

/**
 * Base of the bound function references: [e] is the bound receiver that the reference calls its
 * function on; the arity, owner class, name and JVM signature describe the referenced function.
 */
open class k_2(
    @JvmField val arity: Int,
    @JvmField val e: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
)
