/*
 * Line sequence; every iterator reads from the same shared reader, consuming its lines.
 */
package filewalk

class LineSequence(val reader: java.io.BufferedReader) : Sequence<String> {

    override fun iterator(): Iterator<String> = LineIterator(this)

}
