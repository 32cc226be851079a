package app.util2

class Version : Comparable<Version> {

    val major = 1
    val minor = 6
    val patch = 21

    // Packs the components a byte apart so that comparing codes orders versions.
    val code = major.times(65536).plus(minor * 256).plus(patch)

    /**
     * Codes stay small and positive, so subtraction never overflows; 1.6.21 packs to 65536 + 1536
     * + 21 = 67093.
     */
    override fun compareTo(other: Version): Int = code - other.code

    override fun equals(other: Any?): Boolean {
        return other is Version && code == other.code
    }

    override fun hashCode(): Int = code

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {

        val CURRENT = Version()
    }
}
