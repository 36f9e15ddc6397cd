/*
 * Defines logging calls for each tracked kind. logBeacon sends a beacon's uuid, major id and minor
 * id to view, action and event.
 */
package app.analytics

interface AnalyticsLogger : BaseLogger {

    fun flush()

    fun logScreen(screenName: String?)
    fun logEvent(eventName: String?)
    fun logError(errorMessage: String?)
    fun logTag(tag: String?)
    fun logAction(action: String?)
    fun logView(name: String?)

    companion object AnalyticsLoggerHolder {

        // Assign this before logBeacon runs, or accessing it throws.
        lateinit var log: AnalyticsLogger

        fun logBeacon(beacon: Beacon) {
            log.logView(beacon.uuid)
            log.logAction(beacon.majorId)
            log.logEvent(beacon.minorId)
        }
    }
}
