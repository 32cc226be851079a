/*
 * A file walk over root, fixed to bottom-up order with no depth limit.
 */
package filewalk

class FileTreeWalk(val root: java.io.File) : Sequence<java.io.File> {

    val direction = FileWalkDirection.BOTTOM_UP
    val maxDepth = Int.MAX_VALUE

    override fun iterator() = FileTreeIterator(this)

}
