/*
 * Value type holding a beacon's uuid, majorId and minorId strings.
 */
package app.analytics

data class Beacon(
    val uuid: String,
    val majorId: String,
    val minorId: String,
)
