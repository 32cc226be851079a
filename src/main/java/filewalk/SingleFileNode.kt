/*
 * Node for a plain-file root; it yields the file once, then null.
 */
package filewalk

class SingleFileNode(rootFile : java.io.File)
            : FileNode(rootFile) {

    private var visited = false

    override fun next(): java.io.File? {
        if (visited) return null
        visited = true

        return root
    }

}
