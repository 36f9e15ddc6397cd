/*
 * Holds a latitude and longitude as Doubles and prints both.
 */
package app.config2

data class LocationInfo(
    val latitude: Double,
    val longitude: Double,
) {
    override fun toString(): String {
        return "LocationInfo(latitude=$latitude, longitude=$longitude)"
    }
}
