/*
 * Holds one game's setup for the ID SDK and derives settings from it. Constructor values are kept
 * as given. Several values are computed once on first read by lazy callbacks that receive this
 * instance. The token, isDorbeVel and web-socket properties re-read remote configuration on each
 * access. As a data class, equals, hashCode and copy cover only the constructor values, and a copy
 * gets fresh lazy values.
 */
package com.sellerex.id

import app.callbacks.CollatorProvider
import app.callbacks.GameAccountPid
import app.callbacks.HasGameAccountToken
import app.callbacks.IsRtlLocale
import app.callbacks.LocaleResolver
import app.callbacks.ViewportRectFactory
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdSeason
import java.text.Collator
import java.util.Date
import java.util.Locale
import app.ui.RemoteConfigKey

/**
 * Supercell ID initial configuration
 */
public data class IdConfiguration(
    public val _gameAccountToken: String,
    public val gameAccountNickname: String,
    public val gameSeasonName: String,
    public val gameSeasonStart: Long,
    public val gameSeasonEnd: Long,
    public val gameSeasonPassActive: Boolean,
    public val _isDorbeVel: Boolean,
    public val language: String,
    public val game: String,
    public val environment: String,
    public val playerRegion: String?,
    public val gameHelpLink: String?,
    public val sfxEnabled: Boolean,
    public val versionSuffix: String,
    public val productionScidEnabled: Boolean,
    public val useWebSocket: Boolean,
    public val useSessionToken: Boolean,
) {

    public val app: IdApp = IdApp(game, environment)

    private val localeDelegate: Lazy<Locale> = lazy(LocaleResolver(this))

    /**
     * For game "abc" the key is "game_name_abc"; gameLocalizedName and instantGameLocalizedName
     * both look it up.
     */
    public val gameLocalizedNameKey: String = "game_name_$game"

    public fun gameLocalizedName(callback: (String) -> Unit) {
        SupercellId.sharedServices.localization.getString(gameLocalizedNameKey, callback)
    }

    /**
     * Checked on each access: if _isDorbeVel is set and the remote DISABLE_YOUNG_PLAYER_MODE flag
     * is true this yields an empty string, otherwise the raw token.
     */
    public val gameAccountToken: String
        get() = if (_isDorbeVel && SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.DISABLE_YOUNG_PLAYER_MODE)) {
            ""
        } else {
            _gameAccountToken
        }

    /**
     * These lazy values run their callback once on first read and cache the result, so later
     * remote configuration changes do not reach them.
     */
    private val collatorDelegate: Lazy<Collator> =
        lazy(CollatorProvider(this))

    private val rtl: Lazy<Boolean> =
        lazy(IsRtlLocale(this))

    private val hasGameAccountTokenDelegate: Lazy<Boolean> =
        lazy(HasGameAccountToken(this))

    private val gameAccountPidDelegate: Lazy<String?> =
        lazy(GameAccountPid(this))

    private val gameAccountPtDelegate: Lazy<String?> =
        lazy { ViewportRectFactory(this, 0)() as String? }

    /**
     * Synchronous counterpart of gameLocalizedName; a missing text yields an empty string.
     */
    public val instantGameLocalizedName: String
        get() = SupercellId.sharedServices.localization.getText(gameLocalizedNameKey) ?: ""

    public val collator: Collator
        get() = collatorDelegate.value

    public val hasGameAccountToken: Boolean
        get() = hasGameAccountTokenDelegate.value

    public val gameAccountPid: String?
        get() = gameAccountPidDelegate.value

    public val gameAccountPt: String?
        get() = gameAccountPtDelegate.value

    public val isDorbeVel: Boolean
        get() {
            val dorbeVelModeDisabled =
                SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.DISABLE_YOUNG_PLAYER_MODE)
            // With _isDorbeVel and the flag both true this is false, while gameAccountToken is
            // empty.
            return _isDorbeVel && !dorbeVelModeDisabled
        }

    public val isRTL: Boolean
        get() = rtl.value

    public val locale: Locale
        get() = localeDelegate.value

    /**
     * Null when gameSeasonName is empty, as in NONE; otherwise start and end are taken as epoch
     * milliseconds.
     */
    public val season: IdSeason?
        get() = gameSeasonName.takeIf { it.isNotEmpty() }?.let {
            IdSeason(Date(gameSeasonStart), Date(gameSeasonEnd))
        }

    public val webSocketEnabled: Boolean
        get() = useWebSocket || SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.WEB_SOCKET_ENABLED)

    /**
     * useWebSocket true forces this on; otherwise both the WEB_SOCKET_ENABLED and
     * WEB_SOCKET_NOTIFICATIONS_ENABLED flags must be true.
     */
    public val webSocketNotificationsEnabled: Boolean
        get() = useWebSocket || (webSocketEnabled && SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.WEB_SOCKET_NOTIFICATIONS_ENABLED))

    /**
     * useWebSocket alone is not enough here: with it true and the presence flag false, this is
     * false.
     */
    public val webSocketPresenceEnable: Boolean
        get() = webSocketEnabled && SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.WEB_SOCKET_PRESENCE_ENABLED)

    public companion object {
        @JvmStatic
        public val NONE: IdConfiguration = IdConfiguration(
            _gameAccountToken = "",
            gameAccountNickname = "",
            gameSeasonName = "",
            gameSeasonStart = 0L,
            gameSeasonEnd = 0L,
            gameSeasonPassActive = false,
            _isDorbeVel = false,
            language = "EN",
            game = "",
            environment = "",
            playerRegion = null,
            gameHelpLink = "",
            sfxEnabled = false,
            versionSuffix = "",
            productionScidEnabled = false,
            useWebSocket = false,
            useSessionToken = false,
        )
    }
}
