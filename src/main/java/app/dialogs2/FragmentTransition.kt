/*
 * Five fragment transition values, NONE among them, with no fields.
 */
package app.dialogs2

enum class FragmentTransition {
    NONE, SLIDE_IN, FADE_IN, ENTER, PAGE_CHANGED
}
