package filewalk

/**
 * Each node yields the files of one subtree through next(). A node is finished once next() returns
 * null.
 */
abstract class FileNode(val root: java.io.File) {
    // null = no more files/dirs
    public abstract fun next(): java.io.File?
}
