/*
 * Holds a string and a callback, and calls the callback with that string when invoked without
 * arguments.
 */
package app.assets

class StringCallbackAction(val value: String, val callback: (String) -> Unit) : () -> Unit {
    override fun invoke(): Unit = callback.invoke(value);
}
