/*
 * Flow fragment holding the shared token-login state, which its two pages read through
 * LoginBaseFragment: the token, account id, bound flag and connected system. On creation it takes
 * these from the back-stack entry and sends tokenLogin.validate once. The answer updates the state
 * through LoginStateUpdater and wakes observers through changeNotifier.
 */
package login

import android.os.Bundle
import androidx.core.widget.B
import androidx.core.widget.t0_2
import androidx.core.widget.subscribeUiWith
import api.DataTransformRefTwo
import api.LoginValidateFromJson
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.ui.tokenlogin.TokenLoginFlowFragment
import app.dialogs2.BaseOverlayFragment
import app.dialogs2.FlowFragment

internal class TokenLoginFragment : FlowFragment() {
    /**
     * Kept across recreation by onSaveInstanceState, so a restored fragment does not send the
     * validate request again.
     */
    private var validateSent = false
    var token: String? = null
    var accountId: String? = null
    var gameLoaded: Boolean = false
    var connectedSystem: IdConnectedSystem? = null
    val changeNotifier = ChangeNotifier()
    private val stateFactories = arrayOf<() -> BaseOverlayFragment>(
        LoginConfirmFactory,
        GameConnectedFactory
    )

    override fun createPages(): Array<() -> BaseOverlayFragment> = stateFactories

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        validateSent = savedInstanceState?.getBoolean("validateSent") ?: false
        // When this is null, token, accountId and gameLoaded keep their defaults, and with no
        // accountId no request is sent.
        val backStackEntry = t0_2.f(this) as TokenLoginFlowFragment.BackStackEntry?
        if (backStackEntry != null) {
            token = backStackEntry.email
            accountId = backStackEntry.scidToken
            gameLoaded = backStackEntry.bound
        }

        val scidToken = accountId
        // The flag is set before sending, so even a failed validate is not repeated after
        // recreation; failures go to LoginErrorHandler.
        if (!validateSent && scidToken != null) {
            validateSent = true

            val api = SupercellId.sharedServices.accountApi
            val application = SupercellId.sharedServices.config.app.id
            api.send(
                "tokenLogin.validate",
                mapOf(Pair("scid_token", scidToken), Pair("application", application))
            )
                .B(DataTransformRefTwo(api))
                .B(LoginValidateFromJson)
                .subscribeUiWith(this, LoginStateUpdater, LoginErrorHandler)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("validateSent", validateSent)
        super.onSaveInstanceState(outState)
    }
}
