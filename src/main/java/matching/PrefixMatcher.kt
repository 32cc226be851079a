package matching

/**
 * Tells whether a string starts with a prefix.
 */
interface PrefixMatcher {
    fun matchesPrefix(str: String, str2: String): Boolean
}
