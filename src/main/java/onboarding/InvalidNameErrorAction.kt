/*
 * Handles a rejected nickname. If the configured game account nickname is non-empty after
 * trimming, it is stored as the fragment's last nickname and the invalid-name error dialog is
 * requested.
 */
package onboarding

import androidx.recyclerview.widget.x_2
import com.sellerex.id.SupercellId

object InvalidNameErrorAction : (NicknameFragment, Exception) -> Unit {
    override fun invoke(fragment: NicknameFragment, ex: Exception) {
        val lastWord = SupercellId.sharedServices.config.gameAccountNickname.trim()
        if (lastWord.isNotEmpty()) {
            fragment.lastNickname = lastWord
            x_2.h(fragment)?.showErrorMessageDialog(
                "invalid_ingame_profile_name", null
            )
        }
    }

}
