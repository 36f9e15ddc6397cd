/*
 * Declares an empty class whose companion object is named Marker.
 */
package app.util.holder

class MarkerHolder {
    companion object Marker
}
