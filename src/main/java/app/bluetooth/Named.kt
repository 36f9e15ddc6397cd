/*
 * Declares only a nullable title property, for implementers to expose.
 */
package app.bluetooth

interface Named {
    val title: String?
}
