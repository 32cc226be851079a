package onboarding

import com.sellerex.id.model.IdSocialAccount

object OnboardingCheck {
    /**
     * A profile needs onboarding while it has no name, or no image of any kind: no avatar, no
     * uploaded image and none under review.
     */
    @JvmStatic
    fun needsOnboarding(
        account: IdSocialAccount,
        name: String?,
        avatarImage: String?,
        imageUrl: String?,
        underReviewImageUrl: String?
    ): Boolean = name.isNullOrEmpty() || (avatarImage == null && imageUrl == null && underReviewImageUrl == null)
}
