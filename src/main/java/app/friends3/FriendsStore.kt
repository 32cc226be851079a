package app.friends3

import app.callbacks.FriendsChangedCallback

class FriendsStore(callback: FriendsChangedCallback) : ObservableValue<IdFriendsData?>() {

    // Held here: the store keeps its listeners only weakly.
    private val listener: (IdFriendsData?) -> Unit = {
            // Null values and initial loads never reach the callback.
            if (it != null && !it.initial) {
                callback(it.friends)
            }
        }

    init {
        addListener(listener)
    }
}
