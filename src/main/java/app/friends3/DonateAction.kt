/*
 * Action that marks a donation as in progress. invoke returns a copy of the shop data with a
 * DonateInProgress for this game, type and account added, and null data stays null.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.PurchaseType
import com.sellerex.id.model.AccountId

data class DonateAction(val game: String, val type: PurchaseType, val scid: AccountId) : b_2<ShopData>() {

    /**
     * The type defaults to SEASON_PASS when only game and account are given.
     */
    constructor(game: String, scid: AccountId) : this(game, PurchaseType.SEASON_PASS, scid)

    override fun invoke(value: ShopData?): ShopData? = value?.let {
        it.copy(
            donateInProgress = it.donateInProgress + DonateInProgress(
                game,
                type,
                scid
            )
        )
    }

    override fun toString(): String = "Donate(game=$game, type=$type, scid=$scid)"
}
