/*
 * Holds a dotted version number and compares it by major, minor and patch, using -1 for any
 * missing part. Numbers past patch count for equality and hashing but not for ordering or
 * compatibility.
 */
package app.version

abstract class Version(vararg numbers: Int) {
    private companion object
    val numbers: IntArray = numbers
    /**
     * Missing parts become -1. So Version(2) has minor -1, and isAtLeast(2, 0, 0) is false because
     * -1 < 0.
     */
    val major: Int = numbers.getOrElse(0) { -1 }
    val minor: Int = numbers.getOrElse(1) { -1 }
    private val patch: Int = numbers.getOrElse(2) { -1 }
    private val extraNumbers: List<Int> = if (numbers.size > 3) numbers.asList().subList(3, numbers.size).toList() else listOf()
    /**
     * Compares lexicographically. For example, 1.4.0 against (1, 3, 9) returns true at the minor
     * step, since 4 > 3, without reading patch.
     */
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean =
        when {
            this.major > major -> true
            this.major < major -> false
            this.minor > minor -> true
            this.minor < minor -> false
            else -> this.patch >= patch
        }

    fun isAtLeastVersion(version: Version): Boolean =
        isAtLeast(version.major, version.minor, version.patch)

    fun isAtMost(major: Int, minor: Int, patch: Int): Boolean =
        when {
            this.major < major -> true
            this.major > major -> false
            this.minor < minor -> true
            this.minor > minor -> false
            else -> this.patch <= patch
        }

    override fun equals(other: Any?): Boolean =
        other != null && javaClass == other.javaClass &&
                major == (other as Version).major &&
                minor == other.minor &&
                patch == other.patch &&
                extraNumbers == other.extraNumbers

    /**
     * For major 0 the minors must match exactly. Otherwise the majors must match and ours may have
     * a newer minor, so 1.2 is compatible with 1.5 but 0.2 is not compatible with 0.3.
     */
    protected fun isCompatibleWith(ourVersion: Version): Boolean =
        if (major == 0) {
            ourVersion.major == 0 && minor == ourVersion.minor
        } else {
            major == ourVersion.major && minor <= ourVersion.minor
        }

    override fun hashCode(): Int =
        major.let { it + 31 * it + minor }.let { it + 31 * it + patch }.let { it + 31 * it + extraNumbers.hashCode() }

    /**
     * Stops at the first -1, so Version(1, 2, -1, 4) prints "1.2". A leading -1, or no numbers at
     * all, prints "unknown".
     */
    override fun toString(): String =
        numbers.takeWhile { it != -1 }.ifEmpty { return "unknown" }.joinToString(".")
}
