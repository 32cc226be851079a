package app.text

/**
 * Decides the text direction of the first [count] characters of a text, as androidx's text
 * direction algorithms do.
 */
interface TextDirectionHeuristic {
    fun resolveDirection(csq: CharSequence, count: Int): Int
}
