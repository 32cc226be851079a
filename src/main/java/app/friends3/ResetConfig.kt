package app.friends3

import app.ui.RemoteConfiguration

data class ResetConfig(val config: RemoteConfiguration?) : Transformer<RemoteConfiguration?> {

    /**
     * Replaces the current config outright. Passing null clears it.
     */
    override fun invoke(t: RemoteConfiguration?): RemoteConfiguration? {
        return config
    }

    override fun toString(): String {
        return "ResetTo(state=$config)"
    }
}
