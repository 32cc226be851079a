package app.actions

/**
 * Values are nullable, so a key may be present yet map to null.
 */
object DrawableCache {
    val cache = mutableMapOf<CacheKey, CacheValue?>()
}
