package app.friends3

import app.callbacks.FriendsChangedCallback

class FriendsStore(callback: FriendsChangedCallback) : ObservableValue<IdFriendsData?>() {

    init {
        addListener {
            // Null values and initial loads never reach the callback.
            if (it != null && !it.initial) {
                callback(it.friends)
            }
        }
    }
}
