/*
 * Declares a single callback, onBoundsChanged, which receives a Rect.
 */
package com.sellerex.id.view

import android.graphics.Rect

interface RectCallback {
    fun onBoundsChanged(bounds: Rect)
}
