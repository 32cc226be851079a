package app.ui

import androidx.fragment.app.Fragment

/**
 * Resource keys for a tab's title and icons, with its fragment class.
 */
internal data class TabData(
  val titleKey: String,
  val leftIconKey: String,
  val rightIconKey: String,
  val leftIconDisabledKey: String,
  val rightIconDisabledKey: String,
  val fragmentClass: Class<out Fragment>,
)
