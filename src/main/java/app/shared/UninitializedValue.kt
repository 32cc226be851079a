package app.shared

/**
 * Marker held by a lazy value until its initializer has run; compared by identity.
 */
object UninitializedValue
