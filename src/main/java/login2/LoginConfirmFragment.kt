/*
 * Confirmation page of the login flow that shows one of two layouts, chosen by whether the parent
 * login fragment reports bound: a load-game prompt, or a connect-game prompt listing the game
 * account's icon, name, nickname, levels and the login email. updateUi fills the views and runs
 * both on attach and when the view is created, so every lookup in it is null-safe. The page adds
 * itself as a listener through x_2.h when its view is created and removes itself when the view is
 * destroyed. The OK button goes through the companion's onConfirmClicked, which disables both
 * buttons and sends the email and PIN to the account API; onResult turns them back on.
 */
package login2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.x_2
import app.assets.loadImageByKey
import app.assets.textCallbacks
import com.sellerex.id.ui.DialogResult
import lanrorex.ProtectionErrorSubscriber
import app.assets.setTextByKey
import app.assets.setTextWithReplacementMap
import app.authentication.ServiceHelpers
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ResultListener
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton

class LoginConfirmFragment : BaseLoginFragment(), ResultListener {

    /**
     * Runs before the view may exist; in that case every view?. lookup in updateUi yields null and
     * nothing changes, and onViewCreated fills the page later.
     */
    override fun onAttachHook() {
        updateUi()
    }

    private fun updateUi() {
        // The subtitle shows only in the load-game case, while the account container and info text
        // show only in the connect case; a null loginFragment counts as not bound.
        view?.findViewById<TextView>(R.id.subtitleTextView)?.visibility =
            if (loginFragment?.bound == true) View.VISIBLE else View.GONE
        view?.findViewById<LinearLayout>(R.id.gameAccountContainer)?.visibility =
            if (loginFragment?.bound == true) View.GONE else View.VISIBLE
        view?.findViewById<TextView>(R.id.infoTextView)?.visibility =
            if (loginFragment?.bound == true) View.GONE else View.VISIBLE

        if (loginFragment?.bound == true) {
            // Load game
            view?.findViewById<ImageView>(R.id.illustrationImageView)?.loadImageByKey("login_confirm_load_game_illustration.png", true)

            view?.findViewById<TextView>(R.id.titleTextView)?.setTextByKey("log_in_load_game_heading", null)
            view?.findViewById<TextView>(R.id.subtitleTextView)?.setTextByKey("log_in_load_game_description", null)
            view?.findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton)?.setTextByKey("log_in_load_game_btn_cancel", null)
            view?.findViewById<WidthAdjustingMultilineButton>(R.id.okButton)?.setTextByKey("log_in_load_game_btn_confirm", null)

        } else {
            // Connect game with account
            val game = connectedSystem?.game ?: SupercellId.sharedServices.config.game

            // Header
            view?.findViewById<ImageView>(R.id.illustrationImageView)?.loadImageByKey("login_confirm_connect_game_illustration.png", true)

            // Connect game with this account
            view?.findViewById<TextView>(R.id.titleTextView)?.setTextByKey("log_in_connect_game_heading", null)

            // Game account
            view?.findViewById<ImageView>(R.id.systemImageView)?.loadImageByKey("AppIcon_" + game + ".png", true)
            // The name label always uses the config's localized name key, even when the icon and
            // level text take the game from the connected system.
            view?.findViewById<TextView>(R.id.systemNameLabel)?.setTextByKey(SupercellId.sharedServices.config.gameLocalizedNameKey, null)

            // The nickname falls back to the config nickname; a blank nickname hides this label
            // and also suppresses the level line below.
            val nickname = connectedSystem?.username ?: SupercellId.sharedServices.config.gameAccountNickname
            view?.findViewById<TextView>(R.id.systemNicknameLabel)?.text = nickname
            view?.findViewById<TextView>(R.id.systemNicknameLabel)?.visibility =
                if (nickname.isBlank()) View.GONE else View.VISIBLE

            val levels = connectedSystem?.progress
            if (!nickname.isBlank() && levels != null) {
                // Progress values are keyed by their 1-based position as strings, so progress [a,
                // b] becomes {"1" to a, "2" to b} for the replacement map.
                val levelSystem = levels.mapIndexed { index, progress -> (index + 1).toString() to progress }.toMap()

                // The text key is built from the game, so game X reads player_level_info_X.
                view?.findViewById<TextView>(R.id.systemLevelLabel)?.setTextWithReplacementMap("player_level_info_" + game, levelSystem)
                view?.findViewById<TextView>(R.id.systemLevelLabel)?.visibility = View.VISIBLE
            } else {
                // The label is taken out of textCallbacks as well as cleared and hidden, since
                // the other branch sets its text by key.
                view?.findViewById<TextView>(R.id.systemLevelLabel)?.let { textCallbacks.remove(it) }
                view?.findViewById<TextView>(R.id.systemLevelLabel)?.text = null
                view?.findViewById<TextView>(R.id.systemLevelLabel)?.visibility = View.GONE
            }

            view?.findViewById<TextView>(R.id.contactDetailLabel)?.text = loginEmail

            // Info
            view?.findViewById<TextView>(R.id.infoTextView)?.setTextByKey("log_in_connect_game_label", null)
            view?.findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton)?.setTextByKey("log_in_connect_game_btn_cancel", null)
            view?.findViewById<WidthAdjustingMultilineButton>(R.id.okButton)?.setTextByKey("log_in_connect_game_btn_confirm", null)
        }
    }

    /**
     * Only requires the shared services through ServiceHelpers; nothing is created here.
     */
    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_confirm_page, container, false)
    }

    /**
     * Pairs with addListener in onViewCreated; onResult calls requireView, which throws once the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        x_2.h(this)?.removeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Added once per created view and removed in onDestroyView; updateUi runs again here
        // because the view now exists.
        x_2.h(this)?.addListener(this)
        updateUi()

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener {
            x_2.h(this)?.closeDialog(DialogResult.CANCEL)
        }

        // The click hands this page to the static onConfirmClicked rather than handling it inline.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener {
            onConfirmClicked(this)
        }
    }

    /**
     * Looks a view up in this page's layout; null while the view does not exist.
     */
    fun findChildView(id: Int): View? = view?.findViewById(id)

    /**
     * Re-enables both buttons that onConfirmClicked disabled, whatever result the dialog carries.
     */
    override fun onResult(dialog: AnimatedDialogFragment) {
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = true
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = true
    }

    companion object {
        const val NO_FLAGS = 0

        /**
         * Works on the given fragment through with, so requireView, loginEmail, loginFragment and
         * hasPin all resolve against that page.
         */
        @JvmStatic
        fun onConfirmClicked(fragment: LoginConfirmFragment) {
            with(fragment) {
                // Both buttons are disabled first, so a second tap cannot start another
                // confirmation while one is pending; only onResult turns them back on.
                requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).isEnabled = false
                requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false

                val email = loginEmail
                // A missing loginFragment sends an empty PIN, and hasPin() is passed to
                // confirmLogin as a separate flag.
                val pin = loginFragment?.pin ?: ""
                // Success loads or binds the account; failure shows an error dialog and leaves the
                // buttons disabled until onResult.
                t0_2.w(SupercellId.sharedServices.accountApi.confirmLogin(email, pin, hasPin()), this,
                    ProtectionErrorSubscriber.ACCOUNT_HANDLER,
                    { _, error: Exception ->
                        x_2.h(this)?.showErrorDialog(error, null)
                    }
                )
            }
        }
    }
}
