/*
 * Declares an empty class whose empty companion object can carry extension functions.
 */
package app.selfpay.mapping

class EnumMappings {
    companion object
}
