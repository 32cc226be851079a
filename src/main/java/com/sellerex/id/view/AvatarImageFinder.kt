/*
 * Serves as a zero-argument callback that looks up the ShapeableImageView with id image inside the
 * avatar view on every call.
 */
package com.sellerex.id.view

import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R

class AvatarImageFinder(val view: MyAvatarView) : Function0<ShapeableImageView> {
    override fun invoke() = view.findViewById<ShapeableImageView>(R.id.image)
}
