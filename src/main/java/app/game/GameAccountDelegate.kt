/*
 * Binds every row of one game's account screen from a single Game, building asset and text keys
 * from the game's name, such as "gp_head_logo_<name>.png". onBindItem picks a branch by the row
 * item. For the header, passes and friend rows, it stores a binder on the holder as its update
 * listener and also runs that binder once with two nulls. Whether the season pass is active is
 * decided once, when the object is built, and both the season and passes rows read it. Score
 * labels get their minimum width from a single-entry cache keyed by digit count, and the own row's
 * game icon loads through imageCache.
 */
package app.game

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import lanrorex.ProtectionActionClickListener
import app.assets.loadImageByKey
import app.assets.loadProfileImage
import app.assets.setTextByKey
import app.assets.setTextWithReplacementMap
import app.assets.setTextWithReplacements
import app.account.flow.GameClickListener
import app.contracts.TextDirections.density
import app.friends4.Game
import app.ui.AsyncCache
import app.ui.Comparable
import app.ui.ErrorRow
import app.ui.FragmentRowAdapter
import app.ui.ItemViewHolder
import app.ui.RemoteConfigKey
import app.ui.applyBackground
import app.ui.marginLayoutParams
import app.ui.whenLaidOut
import app.profile.VideoMath
import com.google.android.material.imageview.ShapeableImageView
import com.google.crypto.tink.shaded.protobuf.s2_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.MyAvatarView
import com.sellerex.id.view.PassesView
import com.sellerex.id.view.WidthAdjustingMultilineButton
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlin.math.ceil
import kotlin.math.max

/**
 * Keeps the fragment and row list for the base adapter; the game drives every key and visibility
 * choice below.
 */
internal class GameAccountDelegate(
    fragment: GameFragment,
    data: List<Comparable>,
    private val game: Game
) : FragmentRowAdapter<GameFragment>(fragment, data) {
    /**
     * The same Game as the private field, exposed as a plain Java field.
     */
    @JvmField val model: Game = game
    /**
     * Holds a single digit count and its measured pixel width. It starts at 0 to 0, so a count of
     * 0 returns 0 without measuring.
     */
    private var widthCache = 0 to 0
    /**
     * Part of every asset and localization key built in onBindItem, e.g. "score_icon_<name>.png".
     */
    val gameId = game.name
    /**
     * Used only by the own row to load the app icon before handing it to OwnGameIconLoadCallback.
     */
    val imageCache = AsyncCache<Drawable>(ImageCallbackRegistrar)

    // Falls back to the running game's pass state, but only when this screen shows that game and a season exists
    private val seasonActive: Boolean? = game.hasSeasonPass
            ?: SupercellId.sharedServices.config.gameSeasonPassActive.takeIf {
                // Computed once, when the presenter is built. game.hasSeasonPass wins when
                // non-null. Null means the pass state is unknown, and rows then hide the season
                // icon and label.
                SupercellId.sharedServices.config.game == gameId && SupercellId.sharedServices.config.season != null
            }

    /**
     * Each branch sets every view it owns on both sides of its conditions, so a view bound before
     * with other state does not keep stale visibility, scale or text.
     */
    override fun onBindItem(holder: ItemViewHolder, position: Int, item: Comparable) {
        val game = game
        val gameId = gameId
        val itemView = holder.containerView
        when (item) {
            GameBannerItem -> {
                // The listener depends only on the row's view, so a rebound row keeps the one it has.
                val logoContainer = itemView.findViewById<FrameLayout>(R.id.logo_container)
                // The tag, stored under the container's own id, marks that the layout listener is
                // already attached. Without this check, each rebind would add another
                // LogoMarginListener to the same container.
                if (logoContainer.getTag(R.id.logo_container) == null) {
                    logoContainer.setTag(R.id.logo_container, LogoMarginListener(itemView).also(logoContainer::addOnLayoutChangeListener))
                }

                // Background and logo keys are built from the game name, for example
                // "gp_head_bg_<name>.png".
                itemView.findViewById<ImageView>(R.id.logo_background).loadImageByKey("gp_head_bg_$gameId.png", true)
                itemView.findViewById<ImageView>(R.id.logo).loadImageByKey("gp_head_logo_$gameId.png", true)

                // When connected, the tall guide is collapsed and the logo is enlarged to 125%.
                // Otherwise the guide takes space and the logo shrinks to 75%.
                if (game.isConnected) {
                    itemView.findViewById<Space>(R.id.logo_tall_guide).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.logo).run {
                        scaleX = 1.25f
                        scaleY = 1.25f
                    }
                }
                else {
                    itemView.findViewById<Space>(R.id.logo_tall_guide).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.logo).run {
                        scaleX = 0.75f
                        scaleY = 0.75f
                    }
                }
            }
            GameListHeaderItem -> {
                if (game.isConnected) {
                    // A connected game shows its in-game name when one exists and the localized
                    // game name otherwise.
                    val systemNickname = game.connectedName
                    if (systemNickname != null) {
                        itemView.findViewById<TextView>(R.id.systemNicknameLabel).text = systemNickname
                    } else {
                        itemView.findViewById<TextView>(R.id.systemNicknameLabel).setTextByKey("game_name_$gameId")
                    }

                    // Set up before the level label and button, and run once right away so the
                    // system image state is applied on this bind too.
                    val binder = SystemImageAlphaCallback(itemView, this)
                    holder.updateListener = binder
                    binder(null, null)

                    val levels = game.connectedFriends
                    if (levels != null) {
                        // Turns the list into 1-based string keys for the text replacements, e.g.
                        // [12, 40] becomes {"1" to 12, "2" to 40}.
                        val map = levels.withIndex().associate { (i, x) -> i.inc().toString() to x }
                        itemView.findViewById<TextView>(R.id.systemLevelLabel).setTextWithReplacementMap("player_level_info_full_$gameId", map)
                        itemView.findViewById<TextView>(R.id.systemLevelLabel).visibility = View.VISIBLE
                    } else {
                        // Clears the text as well as hiding the label, so a reused view shows no
                        // old level.
                        itemView.findViewById<TextView>(R.id.systemLevelLabel).text = null
                        itemView.findViewById<TextView>(R.id.systemLevelLabel).visibility = View.GONE
                    }

                    // The play button appears only when another game is the one running and a
                    // deep link exists.
                    if (SupercellId.sharedServices.config.game != gameId && game.system.deepLink != null) {
                        itemView.findViewById<WidthAdjustingMultilineButton>(R.id.gameButton).visibility = View.VISIBLE
                        itemView.findViewById<WidthAdjustingMultilineButton>(R.id.gameButton).setTextByKey("account_games_info_play")
                        itemView.findViewById<WidthAdjustingMultilineButton>(R.id.gameButton).setOnClickListener(GameClickListener(this, 2))
                    } else {
                        // GONE here removes the button's space, while the not-connected branch
                        // below uses INVISIBLE and keeps it.
                        itemView.findViewById<WidthAdjustingMultilineButton>(R.id.gameButton).visibility = View.GONE
                    }

                    // The description block appears only for games that aren't connected.
                    itemView.findViewById<Group>(R.id.descriptionGroup).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.systemNicknameLabel).setTextByKey("game_name_$gameId")

                    val binder = OwnRowBinder(itemView, this)
                    holder.updateListener = binder
                    binder(null, null)

                    // Without an app store link, the button stays INVISIBLE, so the row keeps its
                    // layout.
                    if (game.system.appStoreLink != null) {
                        itemView.findViewById<WidthAdjustingMultilineButton>(R.id.gameButton).visibility = View.VISIBLE
                        itemView.findViewById<WidthAdjustingMultilineButton>(R.id.gameButton).setTextByKey("account_games_info_play")
                        itemView.findViewById<WidthAdjustingMultilineButton>(R.id.gameButton).setOnClickListener(GameShareClickListener(this))
                    } else {
                        itemView.findViewById<WidthAdjustingMultilineButton>(R.id.gameButton).visibility = View.INVISIBLE
                    }
                    itemView.findViewById<TextView>(R.id.descriptionLabel).setTextByKey("account_game_description_$gameId")
                    itemView.findViewById<ImageView>(R.id.descriptionLogo).loadImageByKey("logo_small_$gameId.png", true)

                    itemView.findViewById<Group>(R.id.descriptionGroup).visibility = View.VISIBLE
                }

                // Both connected and not-connected rows show the app icon. The binder attached
                // below runs only once the image view has been laid out.
                itemView.findViewById<ImageView>(R.id.systemImageView).loadImageByKey("AppIcon_$gameId.png", true)
                itemView.findViewById<ImageView>(R.id.systemImageView).whenLaidOut(SystemImageBinder(this, itemView.findViewById(R.id.systemImageView)))
            }
            RewardRow -> {
                itemView.findViewById<TextView>(R.id.rewardHeader).setTextByKey("account_game_reward")

                itemView.findViewById<ImageView>(R.id.rewardImage).loadImageByKey("reward_logo_$gameId.png", true)
                itemView.findViewById<TextView>(R.id.rewardTitle).setTextByKey("account_game_reward_title_$gameId")
                itemView.findViewById<TextView>(R.id.rewardDescription).setTextByKey("account_game_reward_description_$gameId")
            }
            PassesHeaderRow -> {
                itemView.findViewById<TextView>(R.id.gamePassesHeader).setTextByKey("account_game_pass_header_$gameId")
            }
            is SeasonRow -> {
                // Used as the horizontal inset argument, together with this row's first-in-group
                // and last-in-group flags.
                val dimensionPixelSize = itemView.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)
                s2_2.b(itemView.findViewById<ConstraintLayout>(R.id.seasonContainer), isFirstInGroup(position, items), isLastInGroup(position, items), 0, dimensionPixelSize)
                // Only a known active pass (true) gets the gold styling. Both false and null fall
                // into the gray branch, which differs only in icon and label visibility.
                if (seasonActive == true) {
                    itemView.findViewById<ImageView>(R.id.seasonIcon).loadImageByKey("pass_$gameId.png", true)

                    itemView.findViewById<TextView>(R.id.seasonActive).setTextByKey("account_game_pass_season_active_$gameId")

                    val color = ContextCompat.getColor(itemView.context, R.color.text_gold)
                    itemView.findViewById<TextView>(R.id.seasonDescription).setTextColor(color)
                    itemView.findViewById<TextView>(R.id.seasonActive).setTextColor(color)
                    itemView.findViewById<TextView>(R.id.seasonEnds).setTextColor(color)
                    itemView.findViewById<ProgressBar>(R.id.seasonProgress).progressDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.season_background)
                }
                else {
                    // False shows the inactive icon and label. Null (unknown state) hides both.
                    if (seasonActive == false) {
                        itemView.findViewById<ImageView>(R.id.seasonIcon).loadImageByKey("pass_inactive_$gameId.png", true)

                        itemView.findViewById<TextView>(R.id.seasonActive).setTextByKey("account_game_pass_season_not_active_$gameId")

                        itemView.findViewById<ImageView>(R.id.seasonIcon).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.seasonActive).visibility = View.VISIBLE
                    }
                    else {
                        itemView.findViewById<ImageView>(R.id.seasonIcon).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.seasonActive).visibility = View.GONE
                    }

                    val color = ContextCompat.getColor(itemView.context, R.color.gray40)
                    itemView.findViewById<TextView>(R.id.seasonDescription).setTextColor(color)
                    itemView.findViewById<TextView>(R.id.seasonActive).setTextColor(color)
                    itemView.findViewById<TextView>(R.id.seasonEnds).setTextColor(color)
                    itemView.findViewById<ProgressBar>(R.id.seasonProgress).progressDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.season_background_inactive)
                }

                // Time left until the season ends, as whole days and the remaining hours
                val remaining = item.season.end.time - Calendar.getInstance().time.time
                // Kotlin's % keeps the sign of the left side, so once the end has passed, both
                // values would be negative, and max clamps them to 0. Example: 2 days 5 hours left
                // is 190,800,000 ms, giving hours 5 and days 2.
                val hours = max(0L, remaining % (24 * 60 * 60 * 1000L) / (60 * 60 * 1000L))
                val days = max(0L, remaining / (24 * 60 * 60 * 1000L))
                // The days text is used whenever at least one whole day is left. Otherwise the
                // hours text is used, e.g. 0 days and 5 hours shows the hours key. Both values are
                // passed every time.
                itemView.findViewById<TextView>(R.id.seasonEnds).setTextWithReplacementMap(
                    if (days > 0L) "date_util_ends_in_days" else "date_util_ends_in_hours",
                    mapOf("hours" to hours.toString(), "days" to days.toString())
                )

                // Length in whole hours, truncated; a 30-day season gives 720.
                val seasonLength = ((item.season.end.time - item.season.start.time) / (60 * 60 * 1000)).toInt()
                itemView.findViewById<ProgressBar>(R.id.seasonProgress).max = seasonLength
                // Elapsed whole hours since the start, clamped to 0..seasonLength, so a season
                // that hasn't started shows empty and an ended one shows full.
                itemView.findViewById<ProgressBar>(R.id.seasonProgress).progress = (((Calendar.getInstance().timeInMillis - item.season.start.time) / (60 * 60 * 1000)).toInt()).let {
                    if (it < 0) 0
                    else if (it > seasonLength) seasonLength
                    else it
                }
            }
            is PassesRow -> {
                val dimensionPixelSize = itemView.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)
                s2_2.b(itemView.findViewById<ConstraintLayout>(R.id.passesContainer), isFirstInGroup(position, items), isLastInGroup(position, items), 0, dimensionPixelSize)

                // The same count drives the icons, the label text and the inventory-full check.
                val amount = item.passes.count()
                // The 4-unit spacing is scaled by screen density, so at density 2.0 it is about 8
                // pixels.
                itemView.findViewById<PassesView>(R.id.passesIcons).spacing = VideoMath.roundToInt(4 * density)
                itemView.findViewById<PassesView>(R.id.passesIcons).count = amount
                itemView.findViewById<PassesView>(R.id.passesIcons).srcKey = "pass_$gameId.png"

                // A count of exactly one picks the singular key. Every other count, including 0,
                // uses the plural key.
                val key = (if (amount == 1) "account_game_pass_count_one_" else "account_game_pass_count_") + gameId
                val map = "count" to amount.toString()
                itemView.findViewById<TextView>(R.id.passesLabel).setTextWithReplacementMap(key, mapOf(map))

                // When no maximum is configured for this game, the tag's visibility is left as it
                // was.
                SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigKey.MAX_PASSES, gameId)?.let { passMax ->
                    itemView.findViewById<TextView>(R.id.inventoryFullTagLabel).visibility = if (amount >= passMax) View.VISIBLE else View.GONE
                }

                // The activate group shows only when the season is known to be inactive and the
                // game has a season pass deep link. The click listener is attached whenever it exists,
                // even while the group is hidden.
                val isActivatePassGroupHidden = !(seasonActive == false && game.system.seasonPassDeepLink != null)
                itemView.findViewById<TextView>(R.id.activateLabel).setTextByKey("account_game_pass_activate_$gameId")
                itemView.findViewById<Group>(R.id.activateGroup).visibility = if (isActivatePassGroupHidden) View.GONE else View.VISIBLE
                if (game.system.seasonPassDeepLink != null)
                    itemView.findViewById<WidthAdjustingMultilineButton>(R.id.activateButton).setOnClickListener(ReviewDialogClickListener(this, 0))

                // Runs after the label and buttons are set, and runs once now as well as being
                // kept as the holder's update listener.
                val binder = DonateSectionBinder(itemView, this, item)
                holder.updateListener = binder
                binder(null, null)
            }
            is FriendRow -> {
                s2_2.b(itemView.findViewById<LinearLayout>(R.id.friendContainer), isFirstInGroup(position, items), isLastInGroup(position, items), 0, 0)

                itemView.findViewById<ShapeableImageView>(R.id.friendImageView).loadProfileImage(item.image)
                itemView.findViewById<TextView>(R.id.friendNameLabel).run {
                    // Without a name, the row shows the account id's display string in gray
                    // instead of black.
                    text = item.name ?: item.accountId.toDisplayString()
                    setTextColor(ContextCompat.getColor(itemView.context, if (item.name == null) R.color.gray40 else R.color.black))
                }

                // Receives the in-game nickname and the holder, and runs once now so the game line
                // is bound on this pass.
                val binder = FriendGameBindCallback(this, item, holder, itemView, item.gameNickname)
                holder.updateListener = binder
                binder(null, null)

                val score = item.score
                if (score != null) {
                    itemView.findViewById<TextView>(R.id.scoreTextView).run {
                        text = score.toString()
                        // The minimum width depends only on the digit count, so scores with the
                        // same number of digits get equal widths in every row.
                        minimumWidth = measureTextWidth(itemView.findViewById(R.id.scoreTextView), item.scoreDigits)
                    }
                    itemView.findViewById<ImageView>(R.id.scoreIconView).loadImageByKey("score_icon_$gameId.png", true)

                    itemView.findViewById<LinearLayout>(R.id.scoreContainer).visibility = View.VISIBLE
                }
                else {
                    itemView.findViewById<LinearLayout>(R.id.scoreContainer).visibility = View.GONE
                }

                // The whole friend container is the click target, passing this row's item along.
                itemView.findViewById<LinearLayout>(R.id.friendContainer).setOnClickListener(ProtectionActionClickListener(1, this, item))
            }
            is OwnRow -> {
                // Marks the own row with a z-order tag value of 1.
                itemView.setTag(R.id.zorder_tag_id, 1)

                MyAvatarView.bindImage(itemView.findViewById<MyAvatarView>(R.id.ownImageView), item.image)
                itemView.findViewById<TextView>(R.id.ownNameLabel).run {
                    // Without a name, the own row falls back to the account key in gray.
                    text = item.name ?: item.account.accountKey
                    setTextColor(ContextCompat.getColor(itemView.context, if (item.name == null) R.color.gray40 else R.color.black))
                }

                val playingName = item.gameNickname
                if (playingName != null) {
                    // A weak reference, so the pending icon load doesn't keep the holder alive
                    // after it is gone.
                    val gameHolder = WeakReference(holder)
                    // Loads through the shared imageCache rather than straight into a view. The
                    // callback receives the holder, item and view.
                    imageCache.load("AppIcon_$gameId.png", OwnGameIconLoadCallback(gameHolder, item, itemView))
                    itemView.findViewById<TextView>(R.id.ownPlayingNameLabel).text = playingName
                    itemView.findViewById<LinearLayout>(R.id.ownGameNameContainer).visibility = View.VISIBLE
                }
                else {
                    // Hiding the container when there is no nickname means no icon load is started
                    // for this row.
                    itemView.findViewById<LinearLayout>(R.id.ownGameNameContainer).visibility = View.GONE
                }

                val score = item.score
                if (score != null) {
                    itemView.findViewById<TextView>(R.id.ownScoreTextView).run {
                        text = score.toString()
                        minimumWidth = measureTextWidth(itemView.findViewById(R.id.ownScoreTextView), item.scoreDigits)
                    }
                    itemView.findViewById<ImageView>(R.id.ownScoreIconView).loadImageByKey("score_icon_$gameId.png", true)

                    itemView.findViewById<LinearLayout>(R.id.ownScoreContainer).visibility = View.VISIBLE
                }
                else {
                    itemView.findViewById<LinearLayout>(R.id.ownScoreContainer).visibility = View.GONE
                }
            }
            is ErrorRow -> {
                // The body background is applied before the margins are changed.
                itemView.applyBackground(12, R.id.body, false)
                itemView.findViewById<LinearLayout>(R.id.errorContainer).run {
                    // Zero top margin and a list-padding bottom margin. requestLayout makes the
                    // new margins take effect.
                    marginLayoutParams?.topMargin = 0
                    marginLayoutParams?.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)
                    requestLayout()
                }
                // Retry uses the same listener type and argument as the passes row's activate
                // button.
                itemView.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton).setOnClickListener(ReviewDialogClickListener(this, 0))
            }
            is TopFriendsHeaderRow -> {
                // The game name is looked up in localization and replaced with an empty string
                // when missing. The safe call skips layouts that have no label.
                itemView.findViewById<TextView>(R.id.top_friends_label)?.setTextWithReplacements("account_game_top_friends", arrayOf("game" to (SupercellId.sharedServices.localization.getText("game_name_$gameId") ?: "")))
            }
        }
    }

    /**
     * Returns the pixel width of a string of length '0' digits, rounded up; for example, a length
     * of 3 measures "000". The cache compares only the length, so a later call with another view
     * but the same length returns the width measured with the first view's paint.
     */
    fun measureTextWidth(view: TextView, length: Int): Int {
        if (widthCache.first == length)
            return widthCache.second

        val paint = view.paint
        val digit = "0"
        val value = (0 until length).map { digit }.joinToString("").let {
            ceil(paint.measureText(it)).toInt()
        }

        // Overwrites the single cached entry, so switching between two digit counts measures again
        // each time.
        widthCache = length to value

        return value
    }
}
