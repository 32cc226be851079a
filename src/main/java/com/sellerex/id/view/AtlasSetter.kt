/*
 * Serves as a two-argument callback that sets a loaded drawable as the edit view's atlas and
 * ignores the asset location.
 */
package com.sellerex.id.view

import android.graphics.drawable.Drawable
import app.assets.AssetLocation

class AtlasSetter(val view: AvatarEditView) : Function2<Drawable, AssetLocation, Unit> {
    override fun invoke(avatarAtlas: Drawable, location: AssetLocation) = view.setAtlas(avatarAtlas)
}
