/*
 * Stores the given list as the fragment's own games, then refreshes its items so the new list is
 * shown.
 */
package app.game

class SetListLambda(private val fragment: GameFragment) : (List<NamedRow>) -> Unit {

    override fun invoke(list: List<NamedRow>) {
        fragment.ownGames = list
        fragment.refreshItems()
    }
}
