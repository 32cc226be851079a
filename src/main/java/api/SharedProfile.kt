/*
 * Profile value whose identity is all five fields: equality compares each one, and hashCode
 * combines them in the same order with the 31-multiplier scheme, counting a null name or email as
 * 0. toString lists every field.
 */
package api

import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.model.ProfileImage

class SharedProfile(
    val scid: AccountId,
    val name: String?,
    val email: String?,
    val profileImage: ProfileImage,
    val connectedSystems: List<IdConnectedSystem>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedProfile) return false

        if (scid != other.scid) return false
        if (name != other.name) return false
        if (email != other.email) return false
        if (profileImage != other.profileImage) return false
        // List equality is element-wise and order-sensitive, so the same systems in a different
        // order make the profiles unequal.
        if (connectedSystems != other.connectedSystems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scid.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + profileImage.hashCode()
        result = 31 * result + connectedSystems.hashCode()
        return result
    }

    override fun toString(): String {
        return "SharedProfile(scid=$scid, name=$name, email=$email, profileImage=$profileImage, connectedSystems=$connectedSystems)"
    }
}
