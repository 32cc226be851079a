/*
 * Deletes a file or directory tree, children before their parent directory.
 */
package filewalk

public fun java.io.File.deleteRecursively(): Boolean {
    var res = true
    // FileTreeWalk walks bottom-up, so each directory's contents come before the directory itself
    // and are deleted first.
    for (file in FileTreeWalk(this).iterator()) {
        if (!file.delete()) {
            // A failed delete counts as success only if the file is gone anyway; the loop still
            // tries every remaining file.
            res = res && !file.exists()
        }
    }
    return res
}
