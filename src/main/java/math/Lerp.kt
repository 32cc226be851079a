package math

object Lerp {

    /**
     * The point at [fraction] of the way from [from] to [to], shifted by [offset] - [from]:
     * `(to - from) * fraction + offset`. With offset equal to from this is the plain linear
     * interpolation, e.g. from 10 to 30 at 0.25 gives 15.
     */
    @JvmStatic
    fun lerp(to: Float, from: Float, fraction: Float, offset: Float): Float = (to - from) * fraction + offset
}
