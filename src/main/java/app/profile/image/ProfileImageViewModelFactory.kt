/*
 * Each invoke creates a new ProfileImagePicker, passing the fragment as both of its arguments.
 */
package app.profile.image

import app.imagecrop.ProfileImagePicker
import kotlin.jvm.internal.Lambda

class ProfileImageViewModelFactory(
    private val fragment: ProfileImageEditorFragment2
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = ProfileImagePicker(fragment, fragment)
}
