/*
 * Action whose invoke ignores the previous configuration and returns the one it holds, which may
 * be null.
 */
package app.friends3

import androidx.appcompat.app.b_2

import app.ui.RemoteConfiguration

internal data class ResetConfig(val config: RemoteConfiguration?) : b_2<RemoteConfiguration>() {

    override fun invoke(t: RemoteConfiguration?): RemoteConfiguration? {
        return config
    }

    override fun toString(): String {
        return "ResetTo(state=$config)"
    }
}
