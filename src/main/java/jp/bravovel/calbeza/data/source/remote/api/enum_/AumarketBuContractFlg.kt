/*
 * Pairs each contract flag state with its string code; the codes are not contiguous and jump from
 * "2" to "9" and "99".
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
 * au WALLETマーケットライフマイルカード契約フラグ
 */
enum class AumarketBuContractFlg(val code: String) {
    SMART_PASS("1"),
    SMART_PREMIUM("2"),
    NO_MEMBER("9"),
    WITH_DRAWAL("99")
}
