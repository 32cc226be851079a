/*
 * Serves as a zero-argument callback that finds the AvatarEditView with id image inside the given
 * view on every call.
 */
package com.sellerex.id.view

import com.sellerex.id.R

class EditImageFinder(val view: MyAvatarEditView) : Function0<AvatarEditView> {
    override fun invoke() = view.findViewById<AvatarEditView>(R.id.image)
}
