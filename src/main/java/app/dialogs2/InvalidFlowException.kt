/*
 * Subclasses TitledRoute and passes its single string straight to the parent constructor.
 */
package app.dialogs2

internal class InvalidFlowException(s:String) : TitledRoute(s)
