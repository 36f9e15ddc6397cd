/*
 * Base logger that holds a minimum level. debug and info always call log, so any filtering is up
 * to each log implementation, and isEnabled applies the same test.
 */
package logging

abstract class Logger(
    val level: LogLevel = LogLevel.INFO
) {

    fun debug(message: String) = log(LogLevel.DEBUG, message)

    fun info(message: String) = log(LogLevel.INFO, message)


    fun isEnabled(logLevel: LogLevel): Boolean = level <= logLevel

    abstract fun log(logLevel: LogLevel, message: String)
}
