/*
 * Copies a collection into an array. The reported size is only a first guess; the iterator decides
 * how many elements are copied, so a collection that shrinks or grows during the copy still yields
 * exactly the elements iterated.
 */
@file:JvmName("CollectionToArray")

package runtime

import java.util.Arrays
import java.lang.reflect.Array as ReflectArray

@JvmField
val EMPTY: Array<Any?> = arrayOfNulls<Any>(0)

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // the collection grew while copying: enlarge by about half
            var newSize = (i * 3 + 1) ushr 1
            // Trace: i = 10 grows to 31 ushr 1 = 15. Once i*3+1 passes 32 bits, as for i =
            // 1431655765, the wrapped result is no larger than i, so the size is capped at
            // 2147483645, or OutOfMemoryError is thrown if i already reached it.
            if (newSize <= i) {
                // overflow
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // Trims to the count actually copied when the iterator ran out before the array
            // filled.
            return Arrays.copyOf(result, i)
        }
    }
}

/**
 * Fills the given array when it is large enough, otherwise allocates one of the same component
 * type; a null array throws NullPointerException.
 */
fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else ReflectArray.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // the collection grew while copying: enlarge by about half
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                // overflow
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // For example, two elements copied into a caller's length-5 array set array[2] to null
            // and leave slots 3 and 4 untouched, while an allocated array is trimmed instead.
            if (result === array) {
                // mark the end of the copied elements
                array[i] = null
                return array
            }
            return Arrays.copyOf(result, i)
        }
    }
}
