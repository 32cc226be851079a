package app.invite

import app.ui.RemoteConfigKey
import com.android.billingclient.api.j0_2
import com.sellerex.id.SupercellId

class CrossGameListSupplier(val fragment: InviteToPlayFragment) : () -> List<String>
{
    override fun invoke(): List<String>
    {
        val gameList = j0_2.b(fragment.idApp.gameId)

        // A missing remote value is treated as an empty list.
        return xa.o_2.I(
            xa.o_2.v(
                SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigKey.CROSS_GAME_INVITE_TO_PLAY_GAMES)
                    ?: emptyList(),
                gameList
            )
        )
    }
}
