/*
 * Stateless ImageState singleton with no id or URL.
 */
package app.friends3

object Initial : ImageState()
