/*
 * Internal class whose only member is an empty companion object.
 */
package drawable

internal class Defaults {
    companion object
}
