/*
 * Pairs each purchase kind with a string value; SEASON_PASS is the only kind besides UNKNOWN.
 */
package app.friends4

public enum class PurchaseType(val value: String) {
  SEASON_PASS("SEASON_PASS"),

  UNKNOWN("")
}
