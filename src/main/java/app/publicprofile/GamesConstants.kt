package app.publicprofile

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdConnectedSystem

object GamesConstants {

    /**
     * The localized game name, or the raw game name when no text exists for it.
     */
    @JvmStatic
    fun displayName(system: IdConnectedSystem): String =
        SupercellId.sharedServices.localization.getText("game_name_${system.game}") ?: system.game
}
