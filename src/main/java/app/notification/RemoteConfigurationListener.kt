package app.notification

import app.callbacks.WebSocketAction
import app.dialogs2.DispatchLambda2
import com.sellerex.id.SupercellId
import app.ui.RemoteConfiguration
import com.sellerex.id.ui.MainActivity

/**
 * Listener for changes of the remote configuration; kind picks the target. Kind 0: the target is
 * the MainActivity, whose maintenance check (DispatchLambda2 kind 0) runs on every change, so the
 * maintenance screen comes up when maintenance mode turns on and goes when it turns off.
 */
internal class RemoteConfigurationListener(private val target: Any, private val kind: Int) : (RemoteConfiguration?) -> Unit {
    override fun invoke(configuration: RemoteConfiguration?) {
        when (kind) {
            0 -> DispatchLambda2(target as MainActivity, 0).invoke(target)
            // Kind 3: the target is the shared-services controller, which registers itself while it is being
            // built; the websocket follows the configuration once the facade holds the controller.
            3 -> if (SupercellId.servicesReady) WebSocketAction.WEBSOCKET_UPDATE(configuration)
        }
    }
}
