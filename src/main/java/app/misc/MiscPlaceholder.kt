/*
 * Internal class with no members except an empty companion object.
 */
package app.misc

internal class MiscPlaceholder {
    companion object
}
