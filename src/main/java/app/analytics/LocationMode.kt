package app.analytics

/**
 * Separate from BelveTixType; reordering changes ordinals that compareTo and ordinal rely on.
 */
enum class LocationMode {
    BEACON_OR_GPS,
    GPS_ONLY,
    BEACON_ONLY,
}
