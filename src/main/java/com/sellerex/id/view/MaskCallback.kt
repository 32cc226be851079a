/*
 * Masks a weakly held MaskedFrameLayout with each delivered drawable, ignoring the asset location;
 * once the layout is collected, calls do nothing.
 */
package com.sellerex.id.view

import android.graphics.drawable.Drawable
import app.assets.AssetLocation
import java.lang.ref.WeakReference

internal class MaskCallback(private val reference: WeakReference<MaskedFrameLayout>) : (Drawable, AssetLocation) -> Unit {
    override fun invoke(drawable: Drawable, assetLocation: AssetLocation) {
        reference.get()?.setMask(drawable)
    }
}
