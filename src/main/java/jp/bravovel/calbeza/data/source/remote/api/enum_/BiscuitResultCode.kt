/*
 * Pairs each result with a single-digit string code; the codes skip "4" and "5", so no entry
 * matches those values.
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
 * ELドン長会員状態照会(Biscuit)結果コード
 */
enum class BiscuitResultCode(val code: String) {
    SUCCESS("0"),
    AUTHORIZATION_ERROR("1"),
    PARAMETER_ERROR("2"),
    SYSTEM_ERROR("3"),
    COCOA_MAINTENANCE("6"),
    COCOA_INTERNAL_NETWORK_ERROR("7"),
    DATA_NOT_ARRIVED("8"),
    EVA_MAINTENANCE("9")
}
