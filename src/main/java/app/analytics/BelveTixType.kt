/*
 * The three rally types that BelveTix.getRallyType can return.
 */
package app.analytics

enum class BelveTixType {
    BEACON_OR_GPS_AND_QR,
    BEACON_OR_GPS,
    BEACON_ONLY
}
