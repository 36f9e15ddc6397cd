package app.logging

import logging.b_2
import logging.c

/**
 * Logger that only handles messages whose level is at least its own level
 */
class ThresholdLogger : c(b_2.INFO) {

    /**
     * Handles a message when this logger's level does not exceed the message level
     */
    override fun d(messageLevel: b_2, message: String) {
        val loggingLevel = this.a
        // Enum comparison follows declaration order; messages declared at or after this level
        // pass.
        if (loggingLevel <= messageLevel) {
            loggingLevel.ordinal
        }
    }
}
