/*
 * Read-only result code and optional message for a default location address.
 */
package jp.bravovel.calbeza.data.model

interface DefaultLocationAddress {
    val resultCode: String

    val message: String?
}
