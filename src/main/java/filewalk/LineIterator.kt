/*
 * Reads one line ahead from the BufferedReader and hands it out on next.
 */
package filewalk

import java.util.NoSuchElementException

class LineIterator(val reader: LineSequence) : Iterator<String> {

    private var nextLine: String? = null
    private var endReached: Boolean = false

    override fun hasNext(): Boolean {
        // endReached stops further readLine calls once the reader has returned null.
        if (nextLine == null && !endReached) {
            nextLine = reader.reader.readLine()
            if (nextLine == null) endReached = true
        }
        return nextLine != null
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val answer = nextLine
        // Clearing the buffered line makes the next hasNext read a fresh line.
        nextLine = null
        return answer!!
    }

}
