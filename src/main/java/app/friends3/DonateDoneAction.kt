/*
 * Counterpart of DonateAction. invoke returns a copy of the shop data without the DonateInProgress
 * equal to this game, type and account, and null data stays null.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.PurchaseType
import com.sellerex.id.model.AccountId

data class DonateDoneAction(
    val game: String,
    val type: PurchaseType,
    val scid: AccountId
) : b_2<ShopData>() {

    override fun invoke(value: ShopData?): ShopData? = value?.run {
        // Only the first matching entry is removed.
        var done = false

        // filterNot keeps the remaining entries in order, and the LinkedHashSet keeps that order
        // too; e.g. [A, B, A] with A matching becomes [B, A].
        value.copy(
            donateInProgress = donateInProgress.filterNot { irq ->
                if (!done && irq == DonateInProgress(
                        game,
                        type,
                        scid
                    )
                ) {
                    done = true
                    true
                } else {
                    false
                }
            }.toCollection(LinkedHashSet())
        )
    }

    override fun toString(): String = "DonateDone(game=$game, type=$type, scid=$scid)"
}
