/*
 * Declares a class whose only member is an empty companion object.
 */
package holder2

class HolderConstants {
    companion object
}
