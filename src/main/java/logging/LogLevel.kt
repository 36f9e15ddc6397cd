/*
 * Severity order is DEBUG, then INFO, then ERROR, and loggers compare levels by this declaration
 * order.
 */
package logging

enum class LogLevel {
    DEBUG, INFO, ERROR
}
