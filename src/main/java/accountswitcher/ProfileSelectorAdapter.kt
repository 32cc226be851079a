/*
 * Binds each row of the profile selector list to its view, choosing the work by the row's type.
 * Footer and header rows get localized text, login and register rows get icons and click handlers,
 * and profile rows get avatar, name, game icons, nickname, progress, score and a delete button.
 * Click handlers go through companion functions that record an analytics event and then navigate
 * the activity from x_2.h(fragment); they do nothing when that is null. The adapter's only own
 * state is the score width cache, which every ProfileRow bind with a score reads and may
 * overwrite.
 */
package accountswitcher

import analytics.trackEvent
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.x_2
import app.assets.loadImageByKey
import app.assets.loadProfileImage
import app.assets.setTextByKey
import app.assets.setTextWithReplacementMap
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.IdLoginDetails
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import app.authentication.AuthenticationFragment
import com.sellerex.id.ui.tokenlogin.TokenLoginFlowFragment
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.dialogs2.PaintFactory
import app.contracts.TextDirections
import app.actions.VectorIconDrawable
import io.sentry.d_2
import androidx.core.view.MarginLayoutParamsCompat
import app.drawable.addLineTo
import app.drawable.moveTo
import app.drawable.scalePath
import app.ui.Comparable
import app.ui.FragmentRowAdapter
import app.ui.ItemViewHolder

internal class ProfileSelectorAdapter(fragment: ProfileSelectorFragment,
                             list: List<Comparable>,
        ) : FragmentRowAdapter<ProfileSelectorFragment>(fragment, list) {

    // Digit count and measured width of the last laid out score field
    var cachedWidths = Pair(0, 0)

    /**
     * The when matches the two object rows by equality and the other rows by type. An item of any
     * other type leaves the view as inflated or as last bound.
     */
    override fun onBindItem(holder: ItemViewHolder, position: Int, item: Comparable) {
        with(holder.containerView) {
            when (item) {
                PlayingWithoutAccountFooterRow -> {
                    findViewById<TextView>(R.id.authentication).let {
                        // The transform adds the underline flag to the existing paint flags and
                        // returns the text unchanged, so only the styling differs from a plain
                        // keyed lookup.
                        it.setTextByKey("switch_another_account_btn") { textView, text ->
                            textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            text
                        }
                        it.setOnClickListener { openAuthentication(this@ProfileSelectorAdapter) }
                    }
                }
                ListFooterItem -> {
                    findViewById<WidthAdjustingMultilineButton>(R.id.loginWithAnotherIdButton).setOnClickListener { openProfileSelector(this@ProfileSelectorAdapter) }
                }
                is SectionHeaderRow -> {
                    findViewById<TextView>(R.id.title).setTextByKey(item.titleKey, null)
                }
                is HeaderFirstItemRow -> {
                    (this as? TextView)?.setTextByKey(item.titleKey, null)
                }
                is LoginFlowRow -> {
                    findViewById<ImageView>(R.id.iconView).loadImageByKey("account_switcher_icon_login.png", true)
                    findViewById<TextView>(R.id.labelView).setTextByKey("switch_other_accounts_login", null)
                    findViewById<ConstraintLayout>(R.id.buttonView).run {
                        setOnClickListener { openLoginFlow(this@ProfileSelectorAdapter) }
                        // Marks this button with Unit under the R.id.loginButton tag key, while
                        // the register row marks the same view id under the R.id.register key.
                        setTag(R.id.loginButton, Unit)
                    }
                }
                is LoginFlowAltRow -> {
                    findViewById<ImageView>(R.id.iconView).loadImageByKey("account_switcher_icon_register.png", true)
                    findViewById<TextView>(R.id.labelView).setTextByKey("switch_other_accounts_register", null)
                    findViewById<ConstraintLayout>(R.id.buttonView).run {
                        setOnClickListener { openAccountSwitcher(this@ProfileSelectorAdapter) }
                        setTag(R.id.register, Unit)
                    }
                }
                is NotBoundProfileRow -> {
                    val avatarImageView: ShapeableImageView = findViewById(R.id.sharedAvatarImageView)
                    avatarImageView.loadProfileImage(item.image)
                    // A null name falls back to the scid display string, and the next statement
                    // greys the text in that same case.
                    findViewById<TextView>(R.id.sharedProfileName).text = item.name ?: item.scid.toDisplayString()
                    findViewById<TextView>(R.id.sharedProfileName).setTextColor(ContextCompat.getColor(context,
                            if (item.name == null) R.color.gray40 else R.color.black
                        )
                    )
                    val gameIconsSize = context.resources.getDimensionPixelSize(R.dimen.ingame_friend_list_game_icon_size)
                    // The icon end margin is 4 dp converted to pixels and truncated, e.g. density
                    // 2.5 gives 10 px.
                    val gameIconsEnd = (4 * TextDirections.density).toInt()
                    val gameIconsLayout = findViewById<LinearLayout>(R.id.gameIcons)
                    val gameIconViewRange = (0 until gameIconsLayout.childCount)
                    // mapNotNull drops null children, and the safe cast below keeps only ImageView
                    // children for reuse, so other child views are left untouched.
                    val gameIconViews = gameIconViewRange.mapNotNull { gameIconsLayout.getChildAt(it) }
                    val gameImageViews = ArrayList<ImageView>()

                    for (view in gameIconViews) {
                        val imageView = view as? ImageView
                        imageView?.let { gameImageViews.add(it) }
                    }

                    // Existing image views are reused by position and missing ones are created and
                    // appended. For example, 3 existing views and 5 games reuse 3 views and append
                    // 2, each a gameIconsSize square with the 4 dp end margin.
                    for ((index, game) in item.connectedGames.withIndex()) {
                        val gameIconView = gameImageViews.getOrNull(index) ?: ImageView(context).apply {
                            layoutParams = ViewGroup.MarginLayoutParams(gameIconsSize, gameIconsSize).apply {
                                MarginLayoutParamsCompat.setMarginEnd(this, gameIconsEnd)
                            }

                            this@with.findViewById<LinearLayout>(R.id.gameIcons).addView(this)
                        }

                        gameIconView.loadImageByKey("AppIcon_${game}.png", true)
                    }
                    // Removes reused views beyond the game count, e.g. 1 game with 3 views removes
                    // the second and third. Views appended in this bind are not in gameImageViews,
                    // so they are never removed here.
                    for (unusedView in gameImageViews.drop(item.connectedGames.size)) {
                        findViewById<LinearLayout>(R.id.gameIcons).removeView(unusedView)
                    }
                    findViewById<ConstraintLayout>(R.id.sharedProfileAccountView).apply {
                        // Captures the bound item, so the listener logs in with the profile this
                        // view showed when it was bound.
                        val profileItem = item
                        setOnClickListener {
                            loginWithSharedCredentials(this@ProfileSelectorAdapter, profileItem)
                        }
                    }
                }
                is ProfileRow -> {
                    // The configured game forms the keys below for the app icon, the score icon
                    // and the level info text.
                    val game = SupercellId.sharedServices.config.game

                    findViewById<ShapeableImageView>(R.id.avatarImageView).loadProfileImage(item.image)
                    findViewById<TextView>(R.id.profileName).run {
                        text = item.name ?: item.scid.toDisplayString()
                        setTextColor(ContextCompat.getColor(context, if (item.name == null) R.color.gray40 else R.color.black))
                    }

                    // The username takes precedence over the local account's app account. The
                    // nickname row is hidden when both are null or the chosen value is blank.
                    val nickname = item.username ?: item.localAccount?.appAccount
                    findViewById<LinearLayout>(R.id.systemNicknameContainer).visibility = if (nickname == null || nickname.isBlank()) View.GONE else View.VISIBLE
                    findViewById<ImageView>(R.id.gameIconView).loadImageByKey("AppIcon_${game}.png", true)
                    findViewById<TextView>(R.id.systemNicknameLabel).text = nickname
                    findViewById<ConstraintLayout>(R.id.profileAccountView).apply {
                        val profileItem = item
                        setOnClickListener {
                            loginWithStoredAccount(this@ProfileSelectorAdapter, profileItem)
                        }
                    }
                    val deleteAccountCross = findViewById<ImageView>(R.id.deleteAccountCross)
                    // The delete icon is rebuilt on every bind from a 28 by 28 unit design: a
                    // filled circle plus two crossing strokes from about 9.29 to 18.71. It is
                    // drawn into an icon of 28 dp per side, e.g. 56 px at density 2.
                    val iconSize = 28 * TextDirections.density
                    val circlePath = Path()
                    circlePath.addOval(RectF(0f, 0f, 28f, 28f), Path.Direction.CCW)
                    circlePath.scalePath()
                    val circlePaint = PaintFactory.createAntiAliasedPaint(true).apply {
                        style = Paint.Style.FILL
                    }
                    val circle = d_2.a(context, R.color.gray80, circlePaint, circlePath, circlePaint)
                    val crossPath = Path()
                    crossPath.moveTo(18.7057, 9.29412)
                    crossPath.addLineTo(9.29397, 18.7059)
                    crossPath.moveTo(18.7057, 18.7059)
                    crossPath.addLineTo(9.29397, 9.29397)
                    crossPath.scalePath()
                    val crossPaint = Paint().apply {
                        isAntiAlias = true
                        style = Paint.Style.STROKE
                        strokeCap = Paint.Cap.SQUARE
                        // The stroke is 2 dp wide, and square caps extend each line end by half
                        // that width.
                        strokeWidth = TextDirections.density * 2.0f
                    }
                    val cross = d_2.a(context, R.color.gray95, crossPaint, crossPath, crossPaint)
                    deleteAccountCross.setImageDrawable(
                        VectorIconDrawable("DeleteRowButton", iconSize, iconSize, *arrayOf(circle, cross))
                    )
                    // The delete button gets a CredentialClickListener bound to this row's item.
                    findViewById<ImageView>(R.id.deleteAccountButton).setOnClickListener(CredentialClickListener(this@ProfileSelectorAdapter, item))
                    findViewById<TextView>(R.id.systemProgressLabel).run {
                        item.progress?.let { progress ->
                            visibility = View.GONE
                            // Progress values are keyed by their 1-based position for placeholder
                            // replacement, e.g. ["12", "5"] becomes {"1" to "12", "2" to "5"}.
                            setTextWithReplacementMap("switch_player_level_info_${game}", progress.mapIndexed { index, value -> (index + 1).toString() to value }.toMap(), null, TextVisibilityBinder)
                        } ?: run {
                            visibility = View.GONE
                        }
                    }
                    // A null score hides the whole score container; otherwise the text, minimum
                    // width and icon are set and the container is shown.
                    if (item.score != null) {
                        val textView = findViewById<TextView>(R.id.scoreTextView)
                        textView.text = item.score.toString()

                        findViewById<TextView>(R.id.scoreTextView).run {
                            // The minimum width is the measured width of a string of zeros as long
                            // as scoreDigits, rounded up. For example, scoreDigits 4 measures
                            // "0000" and caches (4, width), and later rows with 4 digits reuse
                            // that width without measuring again.
                            val measureWidth: Int = if (cachedWidths.first == item.scoreDigits) {
                                cachedWidths.second
                            } else {
                                item.scoreDigits.let { digits ->
                                    Math.ceil(paint.measureText(
                                        String(CharArray(digits) { '0' }
                                        )).toDouble()
                                    ).toInt().also { width ->
                                        cachedWidths = Pair(digits, width)
                                    }
                                }
                            }
                            // Rows with the same digit count get the same minimum width, even when
                            // the shown score is shorter.
                            minimumWidth = measureWidth
                        }

                        findViewById<ImageView>(R.id.scoreIconView).loadImageByKey("score_icon_${game}.png", true)
                        findViewById<LinearLayout>(R.id.scoreContainer).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.scoreContainer).visibility = View.GONE
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Navigates to a login entry with no prefilled details. It passes the back stack entry's
         * forcedLogin, which is false when t0_2.f returns null.
         */
        private fun openProfileSelector(adapter: ProfileSelectorAdapter) {
            SupercellId.trackEvent("Saved Credentials", "click")
            val fragment = adapter.fragment
            x_2.h(fragment)?.let {
                val entry = t0_2.f(fragment) as ProfileSelectorFragment.BackStackEntry?
                MainActivity.navigateTo(it, MainActivity.createLoginEntry(null, entry?.forcedLogin == true))
            }
        }

        @JvmStatic
        fun openAuthentication(adapter: ProfileSelectorAdapter) {
            SupercellId.trackEvent("Saved Credentials", "click")
            x_2.h(adapter.fragment)?.let {
                MainActivity.navigateTo(it, AuthenticationFragment.BackStackEntry(true))
            }
        }

        @JvmStatic
        fun loginWithStoredAccount(adapter: ProfileSelectorAdapter, item: Comparable) {
            // The ProfileRow click listener passes its own item, so this cast smart-casts item for
            // the property reads below; any other type throws ClassCastException.
            item as ProfileRow

            val fragment = adapter.fragment
            val scidToken = item.scidToken
            val email = item.email
            val localAccount = item.localAccount
            if (localAccount != null) {
                SupercellId.sharedServices.analytics.trackEvent("Saved Credentials", "click")
                // A local token counts as usable only when the account's error text is null or
                // empty and the token itself is non-empty.
                if (localAccount.error.isNullOrEmpty() && localAccount.scidToken.isNotEmpty()) {
                    SupercellId.loadAccount(email, localAccount.scidToken, true)
                    SupercellId.dismiss()
                } else {
                    x_2.h(fragment)?.let { activity ->
                        activity.showErrorMessageDialog("login_expired", null)
                    }
                    // Without a scid token, or when the config's isDorbeVel flag is set, the user
                    // goes to email login prefilled with the email and the local rememberMe.
                    // Otherwise the user goes to the token login flow, with its last argument
                    // true.
                    x_2.h(fragment)?.let { activity ->
                        MainActivity.navigateTo(activity,
                            if (scidToken == null || SupercellId.sharedServices.config.isDorbeVel) {
                                MainActivity.createLoginEntry(IdLoginDetails(email, localAccount.rememberMe, false), false)
                            } else {
                                TokenLoginFlowFragment.BackStackEntry(
                                    email, scidToken, true)
                            }
                        )
                    }
                }
            } else if (item.sharedAccounts.isNotEmpty()) {
                SupercellId.sharedServices.analytics.trackEvent("Shared Credentials", "click")
                x_2.h(fragment)?.let { activity ->
                    MainActivity.navigateTo(
                        activity,
                        if (scidToken == null || SupercellId.sharedServices.config.isDorbeVel) {
                            // This makes the same choice as for an expired local account, but
                            // rememberMe is always true here.
                            MainActivity.createLoginEntry(IdLoginDetails(email, true, false), false)
                        } else {
                            TokenLoginFlowFragment.BackStackEntry(email, scidToken, true)
                        }
                    )
                }
            }
        }

        @JvmStatic
        fun loginWithSharedCredentials(adapter: ProfileSelectorAdapter, item: Comparable) {
            // The event is recorded before the x_2.h check, so it is logged even when no
            // navigation follows. The choice between email login and token login is the same as
            // for stored accounts, but the token flow's last argument is false.
            SupercellId.trackEvent("Shared Credentials", "click")
            x_2.h(adapter.fragment)?.let { activity ->
                val notBoundProfileItem = item as NotBoundProfileRow
                val email = notBoundProfileItem.email
                val scidToken = notBoundProfileItem.scidToken
                MainActivity.navigateTo(activity, if (scidToken == null  || SupercellId.sharedServices.config.isDorbeVel) MainActivity.createLoginEntry(IdLoginDetails(email, true, false), false) else TokenLoginFlowFragment.BackStackEntry(email, scidToken, false))
            }
        }

        @JvmStatic
        fun openLoginFlow(adapter: ProfileSelectorAdapter) {
            // Opens the login entry with no details and second argument true, whereas
            // openProfileSelector passes the back stack entry's forcedLogin.
            SupercellId.trackEvent("Saved Credentials", "click")
            x_2.h(adapter.fragment)?.let { MainActivity.navigateTo(it, MainActivity.createLoginEntry(null, true)
                )
            }
        }

        @JvmStatic
        fun openAccountSwitcher(adapter: ProfileSelectorAdapter) {
            // Opens the register entry with no prefilled details; it is the register row's click
            // target.
            SupercellId.trackEvent("Saved Credentials", "click")
            x_2.h(adapter.fragment)?.let { activity -> MainActivity.navigateTo(activity, MainActivity.createRegisterEntry(null))
            }
        }
    }
}
