package app.analytics

/**
 * Common type of the stamp rally's log records and loggers; the records are saved while offline
 * and sent later.
 */
interface BaseLogger
