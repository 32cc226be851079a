/*
 * Supplier that builds a new ProfileImagePicker on each call, passing the same fragment as both
 * constructor arguments.
 */
package onboarding

import app.imagecrop.ProfileImagePicker

internal class ProfileStateSource(private val profileViewModel: ProfilePageFragment) : () -> ProfileImagePicker {
    override fun invoke(): ProfileImagePicker {
        return ProfileImagePicker(profileViewModel, profileViewModel)
    }
}
