/*
 * Serializable random whose calls all forward to RandomBase.Default, so the seed argument plays no
 * part. On serialization, writeReplace swaps it for DefaultSerializedHolder, which reads back as
 * RandomBase.SerializableDefault.
 */
package random

import java.io.Serializable

class SerializableDefaultRandom(seed: Int) : RandomBase(), Serializable {

    @Suppress("unused")
    private fun writeReplace(): Any = DefaultSerializedHolder

    override fun nextBits(bitCount: Int): Int {
        return Default.nextBits(bitCount)
    }

    override fun nextInt(): Int {
        return Default.nextInt()
    }

    override fun nextInt(until: Int): Int {
        return Default.nextInt(until)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return Default.nextInt(from, until)
    }

    override fun nextFloat(): Float {
        return Default.nextFloat()
    }

}
