package logging

/**
 * ThresholdLogger names the log level under this name; it is [LogLevel].
 */
typealias b_2 = LogLevel
