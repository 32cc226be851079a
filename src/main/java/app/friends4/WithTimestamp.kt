package app.friends4

/**
 * Pairs a value with a timestamp.
 */
data class WithTimestamp<out T>(
        val value: T,
        val timestamp: Long
)
