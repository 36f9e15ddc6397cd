package app.logging

import logging.LogLevel
import logging.Logger

/**
 * Logger that only handles messages whose level is at least its own level
 */
class ThresholdLogger : Logger(LogLevel.INFO) {

    /**
     * Handles a message when this logger's level does not exceed the message level
     */
    override fun log(messageLevel: LogLevel, message: String) {
        val loggingLevel = this.level
        // Enum comparison follows declaration order; messages declared at or after this level
        // pass.
        if (loggingLevel <= messageLevel) {
            loggingLevel.ordinal
        }
    }
}
