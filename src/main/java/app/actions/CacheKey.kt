/*
 * Key of a name with a width and height, compared by value.
 */
package app.actions

data class CacheKey(
    val name: String,
    val width: Int,
    val height: Int
)
