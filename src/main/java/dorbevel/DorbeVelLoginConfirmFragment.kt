/*
 * Shows the young-player confirm step in one of two layouts. When loginFragment reports bound, it
 * shows a load-game layout. Otherwise it shows a connect-game layout with the connected game's
 * icon, name, nickname and level, plus the login email. updateViews fills texts and images and
 * runs from both onAttachHook and onViewCreated; every view lookup here yields null while no view
 * exists. OK leads to onConfirmClicked, which disables both buttons and sends email and pin to
 * confirmLogin. onResult enables the buttons again through the listener added in onViewCreated and
 * removed in onDestroyView.
 */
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
import app.authentication.ServiceHelpers
import androidx.fragment.app.Fragment
import android.widget.TextView
import android.widget.LinearLayout
import android.widget.ImageView
import com.sellerex.id.view.WidthAdjustingMultilineButton

class DorbeVelLoginConfirmFragment : BaseAccountFragment(), ResultListener {
    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    /**
     * Runs before a view may exist; the nullable lookups turn each update into a no-op in that
     * case.
     */
    override fun onAttachHook() {
        updateViews()
    }

    /**
     * Every view access uses a safe call, so this can run from onAttachHook when the view does
     * not exist.
     */
    fun updateViews() {
        // A null loginFragment or a null bound both count as not bound, which selects the
        // connect-game layout.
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
            // The game comes from connectedSystem, falling back to the configured game. For a game
            // value "abc", the icon key becomes "AppIcon_abc.png" and the level text key becomes
            // "player_level_info_abc".
            val connectedGame = connectedSystem?.game ?: SupercellId.sharedServices.config.game
            illustrationImageView?.loadImageByKey("login_confirm_connect_game_illustration.png", true)
            titleTextView?.setTextByKey("young_player_log_in_connect_game_heading", null)
            systemImageView?.loadImageByKey("AppIcon_$connectedGame.png", true)
            systemNameLabel?.setTextByKey(SupercellId.sharedServices.config.gameLocalizedNameKey, null)
            val nickname = connectedSystem?.username ?: SupercellId.sharedServices.config.gameAccountNickname
            systemNicknameLabel?.text = nickname
            // A blank nickname hides the nickname label and also hides the level label below, even
            // when progress exists.
            systemNicknameLabel?.visibility = if (nickname.isBlank()) View.GONE else View.VISIBLE
            val lines = connectedSystem?.progress
            if (nickname.isBlank() || lines == null) {
                // Removed from textCallbacks before the text is cleared.
                systemLevelLabel?.let { textCallbacks.remove(it) }
                systemLevelLabel?.text = null
                systemLevelLabel?.visibility = View.GONE
            } else {
                // Keys are one-based positions of the progress lines. For example, ["12", "Gold"]
                // becomes {"1" to "12", "2" to "Gold"} for the replacement map.
                val replacements = lines.mapIndexed { index, s -> (index + 1).toString() to s }.toMap()
                systemLevelLabel?.setTextWithReplacementMap("player_level_info_$connectedGame", replacements)
                systemLevelLabel?.visibility = View.VISIBLE
            }
            contactDetailLabel?.text = loginEmail
            infoTextView?.setTextByKey("young_player_log_in_connect_game_label_v2", OptionalTextBinder)
            // The movement method and linksClickable are set before the text is applied.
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

        // Paired with removeListener in onDestroyView, so onResult only arrives while this view
        // exists.
        h()?.addListener(this)
        updateViews()

        okButton?.setOnClickListener {
            onConfirmClicked(this)
        }

        cancelButton?.setOnClickListener {
            loginFragment?.previousPage()
        }
    }

    override fun onResult(dialog: AnimatedDialogFragment) {
        okButton?.isEnabled = true
        cancelButton?.isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()

        h()?.removeListener(this)
    }

    /**
     * Looks a view up in this page's layout; null while the view does not exist.
     */
    fun getCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun onConfirmClicked(fragment: DorbeVelLoginConfirmFragment) {
            // with(fragment) makes the nullable view properties and subscribeUiWith's this refer
            // to the given fragment. This lets the static method act on that page.
            with(fragment) {
                okButton?.isEnabled = false
                cancelButton?.isEnabled = false

                val email = loginEmail
                // A missing loginFragment or pin is sent as an empty string rather than skipping
                // the request.
                val pin = loginFragment?.pin ?: ""
                SupercellId.sharedServices.accountApi.confirmLogin(email, pin, isFlagEnabled).subscribeUiWith(
                    this,
                    AccountBindingHandler,
                    ExceptionDisplayHandler
                )
            }
        }
    }
}

/**
 * The lookups return null before the view is created and after it is destroyed, so every caller
 * uses safe calls.
 */
private val Fragment.subtitleTextView: TextView? get() = view?.findViewById(R.id.subtitleTextView)
private val Fragment.gameAccountContainer: LinearLayout? get() = view?.findViewById(R.id.gameAccountContainer)
private val Fragment.infoTextView: TextView? get() = view?.findViewById(R.id.infoTextView)
private val Fragment.privacyTextView: TextView? get() = view?.findViewById(R.id.privacyTextView)
private val Fragment.illustrationImageView: ImageView? get() = view?.findViewById(R.id.illustrationImageView)
private val Fragment.titleTextView: TextView? get() = view?.findViewById(R.id.titleTextView)
private val Fragment.cancelButton: WidthAdjustingMultilineButton? get() = view?.findViewById(R.id.cancelButton)
private val Fragment.okButton: WidthAdjustingMultilineButton? get() = view?.findViewById(R.id.okButton)
private val Fragment.systemImageView: ImageView? get() = view?.findViewById(R.id.systemImageView)
private val Fragment.systemNameLabel: TextView? get() = view?.findViewById(R.id.systemNameLabel)
private val Fragment.systemNicknameLabel: TextView? get() = view?.findViewById(R.id.systemNicknameLabel)
private val Fragment.systemLevelLabel: TextView? get() = view?.findViewById(R.id.systemLevelLabel)
private val Fragment.contactDetailLabel: TextView? get() = view?.findViewById(R.id.contactDetailLabel)
