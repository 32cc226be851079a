package app.ui

import android.util.Patterns

/**
 * Email address checks and forms. Addresses are entered and sent in their canonical form and shown
 * inside localized sentences in their display form.
 */
internal object EmailValidator {

    // Marks that only steer text direction; they carry no part of an address.
    private val DIRECTION_MARKS = Regex("[\\u200E\\u200F\\u202A-\\u202E\\u2066-\\u2069]")

    /**
     * The address as typed, without surrounding white space and without direction marks.
     */
    fun getCanonicalEmail(text: String): String = text.replace(DIRECTION_MARKS, "").trim()

    /**
     * True when the canonical form differs from the text, so tidying the field changes it.
     */
    fun canAutoFormat(email: String): Boolean = getCanonicalEmail(email) != email

    /**
     * True when the canonical form is a well-formed address.
     */
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(getCanonicalEmail(email)).matches()

    /**
     * The address isolated as left-to-right text, so it reads correctly inside a right-to-left
     * sentence.
     */
    fun formatForDisplay(email: String): String = "\u2066" + getCanonicalEmail(email) + "\u2069"
}
