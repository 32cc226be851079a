/*
 * Yields a directory's direct children and then the directory itself, once.
 */
package filewalk

// Post-order visit (children, then the directory itself)
class PostorderDirectoryNode(private val owner: FileTreeIterator, rootDir: java.io.File)
            : DirectoryNode(rootDir) {

    private var selfVisited = false
    private var children: kotlin.Array<java.io.File>? = null
    private var childIndex = 0
    private var childrenListed = false

    override fun next(): java.io.File? {
        // Lists the children only once; a null listing sets childrenListed, so it is not retried.
        if (!childrenListed && children == null) {
            children = root.listFiles()
            if (children == null) {
                childrenListed = true
            }
        }

        if (children != null && childIndex < children!!.size) {
            return children!![childIndex++]
        }

        // After the children, the root is returned exactly once; every later call gives null.
        if (!selfVisited) {
            selfVisited = true
            return root
        }

        return null
    }

}
