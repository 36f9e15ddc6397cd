/*
 * Enumerates URL schemes by their lowercase name and maps a scheme string back to its constant.
 */
package app.util

enum class Scheme(val schemeName: String) {
    Lawson("lawson"),
    Outer("outer"),
    Http("http"),
    Https("https");

    companion object {
        /**
         * Scans in declaration order and needs an exact, case-sensitive match, so "HTTP" or an
         * unknown scheme returns null.
         */
        fun fromScheme(scheme: String): Scheme? {
            val values = values()
            val length = values.size
            for (index in 0 until length) {
                val candidate = values[index]
                if (candidate.schemeName == scheme) {
                    return candidate
                }
            }
            return null
        }
    }
}
