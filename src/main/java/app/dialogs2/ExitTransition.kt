/*
 * Three exit transition values with no fields or methods.
 */
package app.dialogs2

enum class ExitTransition {
    SLIDE_OUT, FADE_OUT, EXIT
}
