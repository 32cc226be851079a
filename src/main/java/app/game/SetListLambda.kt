package app.game

class SetListLambda(private val fragment: ContentFragment) : (List<out Any>) -> Unit {

    override fun invoke(list: List<out Any>) {
        // Store the list before refreshing, so the refresh reads the new games.
        fragment.ownGames = list
        fragment.refreshItems()
    }
}
