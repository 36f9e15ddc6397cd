/*
 * Pairs each authorization state with a string code; both error states use two-digit codes.
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

enum class AuthUsable(val status: String) {
    UNNECESSARY("0"),
    NECESSARY("1"),
    RETRY_ERROR("91"),
    ERROR("99")
}
