/*
 * Reads gameName from the BackStackEntry that t0_2.f returns for the fragment, or returns null
 * when that is null.
 */
package app.game

import androidx.core.widget.t0_2
import com.sellerex.id.ui.game.GameFragment.BackStackEntry

class GameNameProvider(val fragment: GameFragment) : Function0<String?> {
    override operator fun invoke(): String? {
        return (t0_2.f(fragment) as BackStackEntry?)?.gameName
    }
}
