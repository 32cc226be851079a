/*
 * Confirmation page of the token-login flow. It either offers to load the account the game is
 * already bound to, or offers to connect the current game account, depending on the flow's
 * gameLoaded flag. The page observes the flow's ChangeNotifier, so when the validate answer
 * arrives updateViews redraws it in the matching mode. The ok button leads to LoginDataHandler,
 * either directly or after a tokenLogin.confirm request, and failures go to RetryErrorHandler.
 * Listener and observer registrations are made in onViewCreated and undone in onDestroyView.
 */
package login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.x_2.h
import app.assets.loadImageByKey
import app.assets.setTextByKey
import app.assets.setTextWithReplacementMap
import app.assets.textCallbacks
import app.authentication.ServiceHelpers
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ResultListener
import java.util.Observable
import app.friends4.AccountIdentifier
import app.friends4.ScidTokenParser
import androidx.core.widget.B
import androidx.core.widget.subscribeUiWith
import api.DataTransformRefOne
import api.SystemConnectionParserRef
import java.util.Observer

internal class LoginConfirmFragment : LoginBaseFragment(), ResultListener, Observer {
    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login_confirm_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with the removeListener call at the end of onDestroyView.
        h()?.addListener(this)

        // Draws the page from the flow's current state before any notification comes in; a later
        // validate answer redraws it through update.
        updateViews()

        view.findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener {
            h()?.popOrDismiss()
        }

        view.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener {
            // Posted rather than run inside the click callback. An account the game is already
            // bound to is loaded at once; otherwise the token login is confirmed, and an answer
            // with a bind token binds the game account before the next page.
            view.post {
                // The flow's accountId is sent as scid_token. With no flow or no accountId,
                // neither branch runs and the click does nothing.
                val scidToken = tokenLoginFragment?.accountId
                if (tokenLoginFragment?.gameLoaded == true && scidToken != null) {
                    LoginDataHandler(this, AccountIdentifier(scidToken))
                } else if (scidToken != null) {
                    val api = SupercellId.sharedServices.accountApi
                    // The reply passes through DataTransformRefOne and then
                    // SystemConnectionParserRef(ScidTokenParser). It is delivered to
                    // LoginDataHandler on success or to RetryErrorHandler on failure, and each is
                    // given this page.
                    api.send(
                        "tokenLogin.confirm",
                        mapOf(Pair("scid_token", scidToken), Pair("application", SupercellId.sharedServices.config.app.id))
                    )
                        .B(DataTransformRefOne(api))
                        .B(SystemConnectionParserRef(ScidTokenParser))
                        .subscribeUiWith(this, LoginDataHandler, RetryErrorHandler)
                }
            }
        }

        // From here on, a notifyObservers call from LoginStateUpdater reaches update and redraws
        // the page.
        tokenLoginFragment?.changeNotifier?.addObserver(this)
    }

    override fun onDestroyView() {
        // Unsubscribes before the view is torn down, matching the addObserver in onViewCreated; a
        // recreated view subscribes again.
        tokenLoginFragment?.changeNotifier?.deleteObserver(this)
        super.onDestroyView()
        h()?.removeListener(this)
    }

    override fun onResult(dialog: AnimatedDialogFragment) {
        // Re-enables both buttons whenever a dialog reports its result to this listener.
        view!!.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = true
        view!!.findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = true
    }

    /**
     * Tell the UI to update when [ChangeNotifier.notifyObservers] is called
     */
    override fun update(o: Observable?, arg: Any?) {
        // Ignores the Observable and its argument and redraws from the flow's current fields.
        updateViews()
    }

    private fun updateViews() {
        // view?.apply makes this a no-op when there is no view, and each lookup uses ?. so views
        // missing from the layout are skipped.
        view?.apply {
            val gameLoaded = tokenLoginFragment?.gameLoaded
            // A null flag, which happens when there is no parent flow, counts as not loaded, so
            // the connect-game mode is shown.
            val isLoaded = gameLoaded == true

            // Loaded mode shows only the subtitle, while connect mode shows the game account
            // container and the info text instead.
            findViewById<TextView>(R.id.subtitleTextView)?.visibility =
                if (isLoaded) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.gameAccountContainer)?.visibility =
                if (isLoaded) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.infoTextView)?.visibility =
                if (isLoaded) View.GONE else View.VISIBLE

            if (isLoaded) {
                findViewById<ImageView>(R.id.illustrationImageView)
                    ?.loadImageByKey("login_confirm_load_game_illustration.png", true)
                findViewById<TextView>(R.id.titleTextView)
                    ?.setTextByKey("log_in_load_game_heading", null)
                findViewById<TextView>(R.id.subtitleTextView)
                    ?.setTextByKey("log_in_load_game_description", null)
                findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton)
                    ?.setTextByKey("log_in_load_game_btn_cancel", null)
                findViewById<WidthAdjustingMultilineButton>(R.id.okButton)
                    ?.setTextByKey("log_in_load_game_btn_confirm", null)

            } else {
                // Uses the same id fallback as the connected page: the connected system's game or
                // else the configured one, for the icon key and the level text key.
                val id = connectedSystem?.game ?: SupercellId.sharedServices.config.game
                findViewById<ImageView>(R.id.illustrationImageView)
                    ?.loadImageByKey("login_confirm_connect_game_illustration.png", true)
                findViewById<TextView>(R.id.titleTextView)
                    ?.setTextByKey("log_in_connect_game_heading", null)
                findViewById<ImageView>(R.id.systemImageView)?.loadImageByKey("AppIcon_$id.png", true)
                findViewById<TextView>(R.id.systemNameLabel)
                    ?.setTextByKey(SupercellId.sharedServices.config.gameLocalizedNameKey, null)

                val nickname = connectedSystem?.username
                    ?: SupercellId.sharedServices.config.gameAccountNickname
                findViewById<TextView>(R.id.systemNicknameLabel)?.text = nickname
                findViewById<TextView>(R.id.systemNicknameLabel)?.visibility = if (nickname.isBlank()) View.GONE else View.VISIBLE

                val progress = connectedSystem?.progress
                // The level is shown only with a non-blank nickname and progress data. Entries get
                // one-based keys, so progress a, b becomes "1" to a, "2" to b.
                if (!nickname.isBlank() && progress != null) {
                    val progressMap = progress.mapIndexed { index, value ->  Pair((index + 1).toString(), value) }.toMap()
                    findViewById<TextView>(R.id.systemLevelLabel)?.setTextWithReplacementMap("player_level_info_$id", progressMap)
                    findViewById<TextView>(R.id.systemLevelLabel)?.visibility = View.VISIBLE
                } else {
                    // Unbinds the label from textCallbacks before clearing its text, because the
                    // other branch sets it through setTextWithReplacementMap.
                    findViewById<TextView>(R.id.systemLevelLabel)?.let { textCallbacks.remove(it) }
                    findViewById<TextView>(R.id.systemLevelLabel)?.text = null
                    findViewById<TextView>(R.id.systemLevelLabel)?.visibility = View.GONE
                }

                // The contact label shows the flow's token, which TokenLoginFragment fills from
                // the back-stack entry's email.
                findViewById<TextView>(R.id.contactDetailLabel)?.text = tokenLoginFragment?.token
                findViewById<TextView>(R.id.infoTextView)
                    ?.setTextByKey("log_in_connect_game_label", null)

                findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton)
                    ?.setTextByKey("log_in_connect_game_btn_cancel", null)
                findViewById<WidthAdjustingMultilineButton>(R.id.okButton)
                    ?.setTextByKey("log_in_connect_game_btn_confirm", null)
            }
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
