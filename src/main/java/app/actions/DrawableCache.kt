package app.actions

import android.graphics.Bitmap

/**
 * Values are nullable, so a key may be present yet map to null.
 */
object DrawableCache {
    val cache = mutableMapOf<CacheKey, CacheValue?>()

    /** Shadow bitmaps, one per ShadowDetails; the shadow code fills it and nothing removes entries. */
    @JvmField
    val bitmaps = LinkedHashMap<ShadowDetails, Bitmap>()
}
