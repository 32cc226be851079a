/*
 * Groups the string keys for a tab's title and icons with the fragment class it shows.
 */
package app.ui

import androidx.fragment.app.Fragment

data class TabData(
  @JvmField
  val titleKey: String,
  @JvmField
  val leftIconKey: String,
  @JvmField
  val rightIconKey: String,
  @JvmField
  val leftIconDisabledKey: String,
  @JvmField
  val rightIconDisabledKey: String,
  val fragmentClass: Class<out Fragment>,
)
