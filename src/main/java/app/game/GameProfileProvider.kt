/*
 * Reads the profile from the BackStackEntry that t0_2.f returns for the fragment, giving null when
 * there is no entry.
 */
package app.game

import androidx.core.widget.t0_2
import com.sellerex.id.model.IdProfile
import com.sellerex.id.ui.game.GameFragment.BackStackEntry

class GameProfileProvider(val fragment: GameFragment) : Function0<IdProfile?> {
    override operator fun invoke(): IdProfile? {
        return (t0_2.f(fragment) as BackStackEntry?)?.profile
    }
}
