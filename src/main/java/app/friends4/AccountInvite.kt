/*
 * Notification that carries the invited account's id and passes its token arguments to
 * Notification2.
 */
package app.friends4

import com.sellerex.id.model.AccountId

class AccountInvite(
    val inviteeAccount: AccountId,
    holder: TokenArgs
) : Notification2(holder)
