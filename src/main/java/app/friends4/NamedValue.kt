/*
 * Sealed base class that holds a single string value for its subclasses.
 */
package app.friends4

sealed class NamedValue(val value: String) {
    companion object {
        val EMPTY = ScidTokenParser
    }
}
