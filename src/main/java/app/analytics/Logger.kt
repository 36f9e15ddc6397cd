/*
 * Logger extending BaseLogger, and the companion's lateinit log must be assigned before any read.
 */
package app.analytics

interface Logger : BaseLogger {
    fun log(text: String?)

    companion object {
        lateinit var log: Logger
    }
}
