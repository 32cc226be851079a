package app.assets

/**
 * Strings read by LoadStringsTask: the bundled English defaults, and the strings of the current
 * language when a file or stream was available (null otherwise).
 */
data class UpdateLanguageResult(
    val defaultEnglishCache: Map<String, String>,
    val cache: Map<String, String>?,
)
