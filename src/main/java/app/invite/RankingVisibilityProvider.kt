/*
 * Lazy initializer that decides whether friend scores show. It returns true only when the
 * remote-config ranking list contains the current app's game, and a missing list yields false.
 */
package app.invite

import app.ui.RemoteConfigKey
import com.sellerex.id.SupercellId
import kotlin.jvm.internal.Lambda

class RankingVisibilityProvider(val fragment: InviteToPlayFragment) :
    Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        val list: List<String>? =
            SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigKey.SHOW_GAME_FRIENDS_RANKING)
        val enabled: Boolean
        if (list != null) {
            enabled = list.contains(this.fragment.idApp.game)
        } else {
            enabled = false
        }
        return enabled
    }
}
