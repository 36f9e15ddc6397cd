/*
 * Holds lat/lon, ne and sw lat/lon pairs and zoom, all zero by default.
 */
package store.search

data class MapState(
        val lat: Double = 0.0,
        val lon: Double = 0.0,
        val neLat: Double = 0.0,
        val neLon: Double = 0.0,
        val swLat: Double = 0.0,
        val swLon: Double = 0.0,
        val zoom: Int = 0,
)
