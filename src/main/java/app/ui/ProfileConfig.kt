/*
 * Reads profile settings from remote configuration: name length limits, avatar gradient colors and
 * a name ordering. Each function reads the configuration again on every call, while the maximum
 * name length is read only once.
 */
package app.ui

import android.graphics.Color
import api.ErrorCodeException
import com.sellerex.id.SupercellId
import app.ui.RemoteConfigKey as RemoteConfigurationKey

internal object ProfileConfig {
  /**
   * The second entry of the length-limit list, or null if there is none; it is read once, when the
   * object is first used.
   */
  val maxNameLength =
    SupercellId.getRemoteConfigurationListOfIntegers(RemoteConfigurationKey.NAME_LENGTH_LIMITS)?.getOrNull(1)

  fun getGradientColors(): List<AvatarBackground> {
    val gradientConfig = SupercellId.getRemoteConfigurationListOfListOfStrings(RemoteConfigurationKey.GRADIENTS)
      ?: emptyList()

    return gradientConfig.mapNotNull {
      val top = it.getOrNull(0)?.let {
        try {
          Color.parseColor(it)
        } catch (e: Exception) {
          null
        }
      }

      val bottom = it.getOrNull(1)?.let {
        try {
          Color.parseColor(it)
        } catch (e: Exception) {
          null
        }
      }

      // Drops any entry with fewer than two colors or a color string that does not parse.
      if (top == null || bottom == null) return@mapNotNull null
      AvatarBackground(top, bottom)
    }
  }

  fun getSortedNames(): List<String> {
    val names = SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigurationKey.NAMES) ?: emptyList()
    val sortOrder =
      SupercellId.getRemoteConfigurationListOfIntegers(RemoteConfigurationKey.SORT_ORDER) ?: emptyList()
    val sortedIndices = sortOrder.distinct().sorted()

    // Names [a, b, c] with order [2, 0, 1] give [c, a, b]. Any order that does not cover exactly
    // the indices 0 to size-1 returns the names unchanged.
    return names.takeIf {
      sortedIndices.size == names.size &&
      sortedIndices.firstOrNull() == 0 &&
      sortedIndices.lastOrNull() == names.size - 1
    }?.run {
      sortOrder.map {
        names[it]
      }
    } ?: names
  }

  fun validateName(name: String): ErrorCodeException? {
    val values = SupercellId.getRemoteConfigurationListOfIntegers(RemoteConfigurationKey.NAME_LENGTH_LIMITS)
    val min = values?.getOrNull(0)
    val max = values?.getOrNull(1)

    return when {
      // A blank name counts as too short even without a minimum, and the too-short check comes
      // before the too-long one.
      name.isBlank() || min != null && name.length < min -> ErrorCodeException("profile_name_too_short")
      max != null && name.length > max -> ErrorCodeException("profile_name_too_long")
      else -> null
    }
  }
}
