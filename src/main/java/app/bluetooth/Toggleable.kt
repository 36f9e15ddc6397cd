/*
 * Groups a nullable label with four read-only state flags.
 */
package app.bluetooth

interface Toggleable {
    val label: String?
    val isEnabled: Boolean
    val isVisible: Boolean
    val isSelected: Boolean
    val isReady: Boolean

    object Empty
}
