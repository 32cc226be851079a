package com.google.protobuf

/**
 * Copies a range of a byte array.
 */
interface r_2 {
    /**
     * The [size] bytes of [bytes] from [start] on, as a new array.
     */
    fun a(bytes: ByteArray, start: Int, size: Int): ByteArray
}
