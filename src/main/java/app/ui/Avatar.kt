/*
 * Pairs an avatar name with its background colors and renders itself, also through toString, as a
 * comma-separated spec string.
 */
package app.ui

data class Avatar(val name: String, val background: AvatarBackground) {
    companion object {
        val defaultBackground = AvatarBackground(0xFFE9E9E9.toInt(), 0xFFE9E9E9.toInt())
        val defaultAvatar = Avatar("archer", defaultBackground)
    }

    /**
     * The alpha byte is masked off, so 0xFFE9E9E9 is written as #E9E9E9.
     */
    fun toSpec(): String = "0,${this.name},${String.format("#%06X", background.startColor and 0xFFFFFF)},${String.format("#%06X", background.endColor and 0xFFFFFF)}"

    override fun toString(): String {
        return toSpec()
    }
}
