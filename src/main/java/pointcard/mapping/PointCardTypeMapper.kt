/*
 * Declares an empty class with nothing but an empty companion object.
 */
package pointcard.mapping

class PointCardTypeMapper {
    companion object
}
