/*
 * Holds only an empty companion object, with no declared members.
 */
package app.dialog2

class DialogConstants {
    companion object
}
