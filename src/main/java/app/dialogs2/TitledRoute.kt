/*
 * Open route type that carries a title string, set at construction.
 */
package app.dialogs2

open class TitledRoute(val title: String) : Route()
