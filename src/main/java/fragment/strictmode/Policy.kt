/*
 * Holds the set of allowed flags and a map from fragment class name to allowed violation classes.
 */
package fragment.strictmode

class Policy {
    val allowedViolations: Set<Flag> = emptySet()
    val allowedFragments: LinkedHashMap<String, Set<Class<*>>> = LinkedHashMap()

    companion object {
        @JvmField
        val DEFAULT: Policy = Policy()
    }
}
