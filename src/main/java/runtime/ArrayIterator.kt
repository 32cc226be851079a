/*
 * Walks the array from index 0. Past the end, next() throws NoSuchElementException and leaves
 * index at size, so hasNext stays false.
 */
package runtime

import java.util.NoSuchElementException

/** An iterator over an array of type `T`. */
class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {
    var index = 0
    override fun hasNext() = index < array.size
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
