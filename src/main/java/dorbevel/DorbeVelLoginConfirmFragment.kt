package dorbevel

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.subscribeUiWith
import androidx.recyclerview.widget.x_2.h
import app.assets.loadImageByKey
import app.assets.textCallbacks
import app.assets.setTextByKey
import app.assets.setTextWithReplacementMap
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ResultListener
import kotlinx.android.synthetic.main.fragment_young_player_login_confirm_page.*
import session.notifyPageShown

/**
 * Confirmation page with two variants: a load-game screen when loginFragment reports bound,
 * otherwise a connect-game screen with the account card.
 */
class DorbeVelLoginConfirmFragment : BaseAccountFragment(), ResultListener {
    override fun createDialog() {
        SupercellId.notifyPageShown()
    }

    override fun onDataChanged() {
        updateViews()
    }

    /**
     * Every view access uses a safe call, so this can run from onDataChanged when the view does
     * not exist.
     */
    fun updateViews() {
        subtitleTextView?.visibility = if (loginFragment?.bound == true) View.VISIBLE else View.GONE
        gameAccountContainer?.visibility = if (loginFragment?.bound == true) View.GONE else View.VISIBLE
        infoTextView?.visibility = View.GONE
        privacyTextView?.visibility = View.GONE

        if (loginFragment?.bound == true) {
            illustrationImageView?.loadImageByKey("login_confirm_load_game_illustration.png", true)
            titleTextView?.setTextByKey("young_player_log_in_load_game_heading", null)
            subtitleTextView?.setTextByKey("young_player_log_in_load_game_description", null)
            cancelButton?.setTextByKey("young_player_log_in_load_game_btn_cancel", null)
            okButton?.setTextByKey("young_player_log_in_load_game_btn_confirm", null)

        } else {
            // With no connected system the configured game is used; this one value picks both the
            // icon and the level text key.
            val connectedGame = connectedSystem?.system ?: SupercellId.sharedServices.config.game
            illustrationImageView?.loadImageByKey("login_confirm_connect_game_illustration.png", true)
            titleTextView?.setTextByKey("young_player_log_in_connect_game_heading", null)
            systemImageView?.loadImageByKey("AppIcon_$connectedGame.png", true)
            systemNameLabel?.setTextByKey(SupercellId.sharedServices.config.gameLocalizedNameKey, null)
            val nickname = connectedSystem?.username ?: SupercellId.sharedServices.config.gameAccountNickname
            systemNicknameLabel?.text = nickname
            // A blank nickname hides its label and also suppresses the level line below.
            systemNicknameLabel?.visibility = if (nickname.isBlank()) View.GONE else View.VISIBLE
            val lines = connectedSystem?.progress
            // The level line needs both a nickname and progress values; otherwise it is cleared
            // and hidden.
            if (nickname.isBlank() || lines == null) {
                // Removed from textCallbacks before the text is cleared.
                systemLevelLabel?.let { textCallbacks.remove(it) }
                systemLevelLabel?.text = null
                systemLevelLabel?.visibility = View.GONE
            } else {
                // Placeholders are numbered from 1. For example, progress ["12", "Gold"] becomes
                // {"1" to "12", "2" to "Gold"}.
                val replacements = lines.mapIndexed { index, s -> (index + 1).toString() to s }.toMap()
                systemLevelLabel?.setTextWithReplacementMap("player_level_info_$connectedGame", replacements)
                systemLevelLabel?.visibility = View.VISIBLE
            }
            contactDetailLabel?.text = loginEmail
            infoTextView?.setTextByKey("young_player_log_in_connect_game_label_v2", OptionalTextBinder)
            // LinkMovementMethod is needed for links in the privacy text to react to taps.
            privacyTextView?.movementMethod = LinkMovementMethod.getInstance()
            privacyTextView?.linksClickable = true
            privacyTextView?.setTextByKey("young_player_log_in_connect_privacy_text", PrivacyTextBinder)
            cancelButton?.setTextByKey("young_player_log_in_connect_game_btn_cancel", null)
            okButton?.setTextByKey("young_player_log_in_connect_game_btn_confirm_v2", null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_young_player_login_confirm_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here and removed in onDestroyView, so onResult only re-enables buttons while
        // the view exists.
        h()?.addListener(this)
        updateViews()

        okButton.setOnClickListener {
            // Both buttons are locked against repeat submits until onResult re-enables them.
            okButton.isEnabled = false
            cancelButton.isEnabled = false

            val email = loginEmail
            // A missing pin is sent as an empty string.
            val pin = loginFragment?.pin ?: ""
            SupercellId.sharedServices.api.confirmLogin(email, pin, isLoginFlow).subscribeUiWith(
                this,
                AccountBindingHandler,
                ExceptionDisplayHandler
            )
        }

        cancelButton.setOnClickListener {
            loginFragment?.previousPage()
        }
    }

    override fun onResult(dialog: AnimatedDialogFragment) {
        okButton.isEnabled = true
        cancelButton.isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()

        h()?.removeListener(this)
    }
}
