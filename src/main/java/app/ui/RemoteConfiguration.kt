/*
 * Pairs a JSON object of configuration values with an optional version string.
 */
package app.ui

import org.json.JSONObject

internal data class RemoteConfiguration(
  val values: JSONObject,
  val version: String?,
)
