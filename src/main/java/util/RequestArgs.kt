package util

/**
 * Request arguments from name/value pairs. Pairs without a value are left out, so an unset field
 * is not sent at all.
 */
internal fun encode(vararg pairs: Pair<String, String?>): Map<String, String> {
    val args = LinkedHashMap<String, String>()
    for ((name, value) in pairs) {
        if (value != null) {
            args[name] = value
        }
    }
    return args
}
