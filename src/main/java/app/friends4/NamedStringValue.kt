package app.friends4

/**
 * Adds no members; the string is held in NamedValue.value.
 */
class NamedStringValue(value: String) : NamedValue(value) {
}
