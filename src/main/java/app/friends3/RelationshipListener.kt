/*
 * Callback interface for relationship status changes of a social account and for updated public
 * profiles.
 */
package app.friends3

import app.friends4.PublicProfile
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount

interface RelationshipListener {
    fun onRelationshipChanged(socialAccount: IdSocialAccount, status: IdRelationshipStatus)
    fun onProfileUpdated(updatedProfile: PublicProfile)
}
