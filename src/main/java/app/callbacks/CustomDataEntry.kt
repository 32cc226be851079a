/*
 * Pairs one string key with one string value, with data-class equality, copy and destructuring.
 */
package app.callbacks

data class CustomDataEntry(val key: String, val value: String)
