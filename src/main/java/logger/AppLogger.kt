package logger

/**
 * The same debug logger as logging.AppLogger.
 */
typealias AppLogger = logging.AppLogger
