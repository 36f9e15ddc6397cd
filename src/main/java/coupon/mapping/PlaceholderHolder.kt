/*
 * Declares an empty class whose only member is an empty companion object.
 */
package coupon.mapping

class PlaceholderHolder {
    companion object
}
