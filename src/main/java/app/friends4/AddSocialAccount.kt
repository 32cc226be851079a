/*
 * Notification that carries the social account to add and passes its token arguments to
 * Notification2.
 */
package app.friends4

import com.sellerex.id.model.IdSocialAccount

class AddSocialAccount(
    val socialAccount: IdSocialAccount,
    holder: TokenArgs
) : Notification2(holder)
