/*
 * Casts the result to ProfileSource? and passes a GameSectionsBuilder for the fragment to a1_2.b.
 */
package app.profile

import androidx.lifecycle.a1_2
import app.friends3.ProfileSource

internal class GameSectionsLoader(
    private val fragment: ConnectedGamesFragment
) : (Any?) -> Unit {
    override fun invoke(profileResult: Any?) {
        a1_2.b(GameSectionsBuilder(profileResult as ProfileSource?, fragment))
    }
}
