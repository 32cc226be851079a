/*
 * Pairs a profile with a list of warning strings. Equality compares the profile and the list
 * element by element in order, and hashCode combines both.
 */
package app.friends4

import com.sellerex.id.model.IdProfile

internal class SetProfileResponse(val profile: IdProfile, val warnings: List<String>) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetProfileResponse) return false

    if (profile != other.profile) return false
    if (warnings != other.warnings) return false

    return true
  }

  override fun hashCode(): Int {
    var result = profile.hashCode()
    result = 31 * result + warnings.hashCode()
    return result
  }

  override fun toString(): String {
    return "IdSetProfileResponse(profile=$profile, warnings=$warnings)"
  }
}
