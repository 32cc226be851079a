/*
 * Walks a file tree using a stack of traversal nodes, one for each directory being listed. Each
 * call to advance asks the top node for its next file: it either returns that file, descends into
 * a subdirectory, or pops the finished node.
 */
package filewalk

import java.util.ArrayDeque

class FileTreeIterator(val walk: FileTreeWalk): AbstractIterator<java.io.File>() {

    private val stack = ArrayDeque<FileNode>()

    /**
     * A root that does not exist makes the iterator empty from the start.
     */
    init {
        val root = walk.root
        if (root.isDirectory) {
            stack.push(newNode(root))
        } else if (root.isFile) {
            stack.push(SingleFileNode(root))
        } else {
            done()
        }
    }

    override fun computeNext() {
        // Per the AbstractIterator contract, each call must end in either setNext or done.
        val rootNext = advance()
        if (rootNext != null) {
            setNext(rootNext)
        } else {
            done()
        }
    }

    fun advance(): java.io.File? {
        @Suppress("LoopToCallChain")
        do {
            val top = stack.peek()
                    ?: return null

            val topNext = top.next()   // Subtree traversal finished
            if (topNext == null) {
                stack.pop()
            } else if ((topNext == top.root) || (!topNext.isDirectory || stack.size >= walk.maxDepth)) {
                return topNext
            } else {
                // Descend into the subdirectory
                stack.push(newNode(topNext))
            }
        } while (true)
    }

    /**
     * Order follows the ordinal of walk.direction: 0 (TOP_DOWN) is pre-order, 1 (BOTTOM_UP) is
     * post-order, and any other value throws.
     */
    private fun newNode(file: java.io.File) =
            when (walk.direction.ordinal) {
                0 -> PreorderDirectoryNode(this, file)
                1 -> PostorderDirectoryNode(this, file)
                else -> throw NoWhenBranchMatchedException()
            }
}
