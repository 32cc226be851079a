package random

abstract class ThreadLocalRandomBase : RandomBase() {

    abstract val random : java.util.Random

    // Takes the top bitCount bits of a random int; yields 0 when bitCount is 0
    final override fun nextBits(bitCount: Int): Int {
        // Shifting by 32 acts as a shift by 0, so the mask from (-bitCount shr 31) is what forces
        // the zero result.
        return (-bitCount shr 31) and (random.nextInt() ushr (32 - bitCount))
    }

    final override fun nextInt(): Int {
        return random.nextInt()
    }

    final override fun nextInt(until: Int): Int {
        return random.nextInt(until)
    }

    final override fun nextFloat(): Float {
        return random.nextFloat()
    }

}
