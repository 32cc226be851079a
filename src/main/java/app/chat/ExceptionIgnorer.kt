/*
 * A function that takes any Exception and does nothing.
 */
package app.chat

val ExceptionIgnorer: Function1<Exception, Unit> = {}
