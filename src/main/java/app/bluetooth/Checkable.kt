/*
 * Declares only a read-only isChecked flag for implementers to expose.
 */
package app.bluetooth

interface Checkable {
    val isChecked: Boolean
}
