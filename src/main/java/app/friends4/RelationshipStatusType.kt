/*
 * Links each of the four relationship status names to the IdRelationshipStatus class that it
 * stands for.
 */
package app.friends4

import com.sellerex.id.model.IdRelationshipStatus

internal enum class RelationshipStatusType(val statusClass: Class<out IdRelationshipStatus>) {
  STRANGER(IdRelationshipStatus.Strangers::class.java),
  REQUEST_SENT(IdRelationshipStatus.Acquaintance.RequestSent::class.java),
  REQUEST_RECEIVED(IdRelationshipStatus.Acquaintance.RequestReceived::class.java),
  FRIEND(IdRelationshipStatus.Acquaintance.Friends::class.java)
}
