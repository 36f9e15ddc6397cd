/*
 * Prints messages at INFO or above with a Koin tag, sending ERROR to standard error and lower
 * levels to standard output.
 */
package logging

class ConsoleLogger : Logger(LogLevel.INFO) {

    override fun log(logLevel: LogLevel, message: String) {
        val stream = if (logLevel >= LogLevel.ERROR) System.err else System.out
        if (level <= logLevel) {
            stream.println("[$logLevel] [Koin] $message")
        }
    }
}
