/*
 * Holds a version string that is checked against a regex given by the caller and split on dots.
 * Versions are ordered part by part as integers, and equals and hashCode follow that ordering.
 */
package jp.co.lorrovia.utils

class AppVersion(version: String, pattern: String) : Comparable<AppVersion> {
    companion object

    private val parts: List<String>

    init {
        // Construction fails with IllegalArgumentException when the whole version does not match
        // the pattern.
        require(version.matches(Regex(pattern))) { "Invalid version format($pattern)" }
        parts = version.split(Regex("\\."))
    }

    /**
     * Missing parts count as 0, so 1.2 equals 1.2.0; a part that is not numeric throws
     * NumberFormatException once it is compared.
     */
    override fun compareTo(other: AppVersion): Int {
        val maxSize = maxOf(this.parts.size, other.parts.size)
        for (index in 0..maxSize - 1) {
            val myPart = if(index < this.parts.size) this.parts[index].toInt() else 0
            val otherPart = if(index < other.parts.size)other.parts[index].toInt() else 0
            if(myPart < otherPart) {
                return -1
            }
            if(myPart > otherPart) {
                return 1
            }
        }
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (AppVersion::class.java.name != other.javaClass.name) return false
        val otherVer = other as AppVersion
        return compareTo(otherVer) == 0
    }

    override fun hashCode(): Int {
        // Trailing zero parts are dropped so that versions equal under compareTo, such as 1.2 and
        // 1.2.0, hash alike.
        return this.parts.map { it.toIntOrNull() ?: it }.dropLastWhile { it == 0 }.hashCode()
    }
}
