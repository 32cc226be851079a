/*
 * Friends list state, whose initial flag the Add transform sets to false.
 */
package app.friends3

import com.sellerex.id.IdFriend

data class IdFriendsData(val friends : List<IdFriend>, val initial : Boolean)
