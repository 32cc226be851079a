package app.profile.image

import app.imagecrop.ProfileImagePicker
import functions.Function0
import gb.LambdaBase

class ProfileImageViewModelFactory(
    private val fragment: ProfileImageEditorFragment2
) : LambdaBase(0), Function0<Any> {
    /**
     * Each call creates a new ProfileImagePicker, passing the fragment as both arguments.
     */
    override fun invoke(): Any = ProfileImagePicker(fragment, fragment)
}
