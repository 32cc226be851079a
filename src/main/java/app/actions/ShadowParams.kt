package app.actions

data class ShadowParams(
    val color: Int,
    val dx: Float,
    val dy: Float,
    val radius: Float,
    val cornerRadius: Float
) {
    /**
     * Declared in the body, so the generated equals ignores it; being constant, it cannot make
     * equal instances hash differently.
     */
    val alpha = 0.1f

    // The fixed alpha takes part in the hash and the text form as well.
    override fun hashCode(): Int {
        var result = color
        result = 31 * result + dx.hashCode()
        result = 31 * result + dy.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + cornerRadius.hashCode()
        return result
    }

    override fun toString(): String =
        "ShadowDetails(color=$color, dx=$dx, dy=$dy, radius=$radius, alpha=$alpha, cornerRadius=$cornerRadius)"
}
