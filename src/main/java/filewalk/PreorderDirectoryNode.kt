/*
 * Yields the directory itself first, then its direct children in listing order.
 */
package filewalk

// Pre-order visit (the directory itself, then its children)
class PreorderDirectoryNode(private val owner: FileTreeIterator, rootDir: java.io.File)
            : DirectoryNode(rootDir) {

    private var selfVisited = false
    private var children: kotlin.Array<java.io.File>? = null
    private var childIndex: Int = 0

    override fun next(): java.io.File? {
        if (!selfVisited) {
            selfVisited = true
            return root
        }

        if (children == null || childIndex < children!!.size) {
            if (children == null) {
                children = root.listFiles()
                // A null or empty listing ends this node right after the directory itself.
                if (children == null || children!!.isEmpty()) return null
            }

            return children!![childIndex++]
        }

        return null
    }

}
