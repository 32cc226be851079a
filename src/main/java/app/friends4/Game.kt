/*
 * Wraps a game system together with the player's optional connection to it. Most properties are
 * copied from system or connectedSystem once, at construction. displayName and isPendingInstall
 * are recomputed on every read from shared localization and client state. equals and hashCode use
 * only name, system and connectedSystem.
 */
package app.friends4

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.model.IdSeason
import com.sellerex.id.model.IdSystem

class Game(
    val name: String,
    val system: IdSystem,
    val connectedSystem: IdConnectedSystem?
) {

  /**
   * Looks up the key "game_name_" followed by the system name, and returns an empty string when no
   * text is found.
   */
  val displayName: String
    get() = SupercellId.sharedServices.localization.getText("game_name_${system.name}") ?: ""
  val isConnected: Boolean = connectedSystem != null
  /**
   * True only for a system whose isNew is true, with no connection, and whose name is not in the
   * client state's seen list. A null client state or a null list counts as not seen.
   */
  val isPendingInstall: Boolean
    get() {
      val clientState = SupercellId.sharedServices.clientState.value as ClientState?
      return system.isNew == true && connectedSystem == null &&
          true != clientState?.seenNewGames?.contains(name)
    }
  val connectedName: String? = connectedSystem?.username
  val connectedFriends: List<String>? = connectedSystem?.progress
  val connectedCount: Int? = connectedSystem?.score
  val season: IdSeason? = system.season
  val hasSeasonPass: Boolean? = connectedSystem?.seasonPassActive
  val seasonPassKey: String? = system.seasonPassDeepLink
  val seasonPassUrl: String? = system.deepLink
  val appStoreUrl: String? = system.appStoreLink

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Game) return false

    if (name != other.name) return false
    if (system != other.system) return false
    if (connectedSystem != other.connectedSystem) return false

    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + system.hashCode()
    // A null connectedSystem hashes to 0 through Kotlin's nullable hashCode extension.
    result = 31 * result + connectedSystem.hashCode()
    return result
  }

  override fun toString(): String =
      "IdGame(name=$name, system=$system, connectedSystem=$connectedSystem)"
}
