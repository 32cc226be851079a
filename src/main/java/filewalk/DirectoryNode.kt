/*
 * Abstract base for directory traversal nodes, adding nothing to FileNode.
 */
package filewalk

abstract class DirectoryNode(rootDir: java.io.File)
            : FileNode(rootDir) {

}
