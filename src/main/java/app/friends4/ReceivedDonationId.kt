/*
 * Identifies a received donation by its id and an optional timestamp. Equal ids with different
 * timestamps, or with one timestamp null, are not equal.
 */
package app.friends4

import java.util.Date

internal class ReceivedDonationId(val id: String, val timestamp: Date?) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReceivedDonationId) return false

    if (id != other.id) return false
    if (timestamp != other.timestamp) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (timestamp?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ReceivedDonationId(id=$id, timestamp=$timestamp)"
  }
}
