/*
 * Logger with minimum level ERROR whose log discards every message.
 */
package logging

class NoOpLogger : Logger(LogLevel.ERROR) {
    override fun log(logLevel: LogLevel, message: String) {

    }
}
