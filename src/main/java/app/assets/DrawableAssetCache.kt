/*
 * Turns each downloaded image stream into a drawable for the AssetCache base, failing with an
 * IOException when decoding fails.
 */
package app.assets

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.IOException
import java.io.InputStream

/**
 * Downloaded images, kept under the "Android" subfolder and decoded to drawables.
 */
internal class DrawableAssetCache(context: Context) : AssetCache<Any>(context) {
    override fun getSubfolder(): String = "Android"

    override fun decode(stream: InputStream, assetName: String): Drawable {
        val bitmap = BitmapFactory.decodeStream(stream) ?: throw IOException("Could not decode $assetName")
        // Wrapping with the context's resources lets the drawable scale for the screen density.
        return BitmapDrawable(context.resources, bitmap)
    }
}
