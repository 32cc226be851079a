package util

/**
 * Null for a null or empty string, the string itself otherwise.
 */
internal fun String?.nullIfEmpty(): String? = if (isNullOrEmpty()) null else this
