/*
 * Forwards a loaded drawable and its key to ProgressBar.onDrawableLoaded. Holding the bar through
 * a weak reference means that if the bar has been collected before loading finishes, the drawable
 * is dropped.
 */
package com.sellerex.id.view

import android.graphics.drawable.Drawable
import app.assets.AssetLocation
import java.lang.ref.WeakReference

class ProgressDrawableSetter(val barReference: WeakReference<ProgressBar>, val drawableKey: String) : Function2<Drawable, AssetLocation, Unit> {
    override fun invoke(drawable: Drawable, location: AssetLocation) {
        barReference.get()?.let { ProgressBar.onDrawableLoaded(it, drawable, drawableKey) }
    }
}
