/*
 * Contract with a readiness query, isReady, and a reset operation.
 */
package app.lifecycle

interface ReadyState {
    fun isReady(): Boolean
    fun reset()
}
