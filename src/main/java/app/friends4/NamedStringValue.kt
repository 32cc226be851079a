package app.friends4

/**
 * An unbound scid token. Adds no members; the string is held in NamedValue.value.
 */
class AccountIdentifier(value: String) : NamedValue(value) {
}
