/*
 * Declares a class whose only member is an empty companion object.
 */
package coupon3

class BelraRixMapperHolder {
    companion object
}
