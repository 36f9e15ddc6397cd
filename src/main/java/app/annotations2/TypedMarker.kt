/*
 * Generic interface with a non-null type parameter and an empty nested Holder class.
 */
package app.annotations2

interface TypedMarker<T : Any> {
    class Holder
}
