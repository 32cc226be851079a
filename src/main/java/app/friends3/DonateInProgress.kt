/*
 * Identifies one pending donation by its game, purchase type and account.
 */
package app.friends3

import app.friends4.PurchaseType
import com.sellerex.id.model.AccountId

data class DonateInProgress (
    val game : String,
    val type : PurchaseType,
    val scid : AccountId)
