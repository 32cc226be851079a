/*
 * Ignores its index and always returns the stored string.
 */
package app.ui

internal class ConstantStringFunction(private val value: String) : (Int) -> String
{
    override fun invoke(p1: Int): String
    {
        return value
    }

}
