/*
 * A single-method callback that receives a string to show.
 */
package app.dialogs2

interface TextCallback {
    fun show(text: String)
}
