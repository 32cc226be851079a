/*
 * Supplies game ids for cross-game invites: the remote-config list, or empty if it is absent, plus
 * the fragment's own game, deduplicated by first occurrence, e.g. [a, b] plus a gives [a, b].
 */
package app.invite

import app.ui.RemoteConfigKey
import com.sellerex.id.SupercellId

class CrossGameListSupplier(val fragment: InviteToPlayFragment) : () -> List<String>
{
    override fun invoke(): List<String>
    {
        val gameList = listOf(fragment.idApp.game)

        return (
            (
                SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigKey.CROSS_GAME_INVITE_TO_PLAY_GAMES)
                    ?: emptyList()
            ).plus(
                gameList
            )
        ).distinct()
    }
}
