/*
 * Data class pairing a myPageUrl string with an integer gpsRange.
 */
package app.analytics

data class Config(
    val myPageUrl: String,
    val gpsRange: Int,
)
