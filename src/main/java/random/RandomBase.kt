/*
 * Base for random sources: subclasses supply bits, ints and floats, and nextInt(from, until)
 * builds uniform ranged ints from them; Default comes from the platform.
 */
package random

import platform.Platform

abstract class RandomBase {

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt() : Int

    abstract fun nextInt(until: Int): Int

    /**
     * Throws on an empty range. Power-of-two widths take exact bits: for 10 until 18, n is 8,
     * which gives 3 bits and results 10..17.
     */
    open fun nextInt(from: Int, until: Int): Int {
        if (until <= from) {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }

        val n = until - from

        return if (n > 0 || n == Int.MIN_VALUE) {
            if ((n and (-n)) == n) {  // n is a power of 2
                return from + nextBits(31 - Integer.numberOfLeadingZeros(n))
            } else {
                var bits: Int
                var value: Int
                do {
                    bits = nextInt().ushr(1)
                    value = bits % n
                } while (bits - value + (n - 1) < 0)
                from + value
            }
        } else {
            // The width overflowed past Int.MAX_VALUE, so full ints are drawn until one falls in
            // range.
            var r = nextInt()
            while (r < from || r >= until) {
                r = nextInt()
            }
            r
        }
    }

    abstract fun nextFloat(): Float

    companion object {
        @JvmField
        val SerializableDefault: SerializableDefaultRandom = SerializableDefaultRandom(0)

        @JvmField
        val Default: RandomBase = Platform.implementations.createRandom()
    }

}
