/*
 * Exception type with no message and no cause.
 */
package app.ui

internal class FailureException : Exception()
