/*
 * The two button roles a dialog can report, positive and negative.
 */
package app.dialogs2

enum class DialogButton {
    POSITIVE,
    NEGATIVE
}
