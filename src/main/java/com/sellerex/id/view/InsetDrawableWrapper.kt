/*
 * Insets a drawable by four side amounts through InsetDrawable and keeps the drawable it was given
 * in a public property.
 */
package com.sellerex.id.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

class InsetDrawableWrapper(val wrappedDrawable: Drawable?, insetLeft: Int, insetTop: Int, insetRight: Int, insetBottom: Int): InsetDrawable(wrappedDrawable, insetLeft, insetTop, insetRight, insetBottom) {

    // Hands out the drawable passed to the constructor.
    override fun getDrawable(): Drawable? {
        return wrappedDrawable
    }
}
