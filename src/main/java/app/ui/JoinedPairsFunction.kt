/*
 * Ignores its index and turns the stored pairs into a map; later duplicate keys win.
 */
package app.ui

internal class JoinedPairsFunction(private val pairs: Array<Pair<String, String>>) :
    (Int) -> @JvmSuppressWildcards Map<String, String>
{
    override fun invoke(p1: Int): Map<String, String>
    {
        return pairs.toMap()
    }

}
