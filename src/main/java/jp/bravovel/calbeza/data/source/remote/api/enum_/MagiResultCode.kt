/*
 * Pairs each result with a single-digit string code; "4", "5" and "7" have no entry here.
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
 * MAGI認証結果コード(magi)結果コード
 */
enum class MagiResultCode(val code: String) {
    SUCCESS("0"),
    AUTHORIZATION_ERROR("1"),
    PARAMETER_ERROR("2"),
    SYSTEM_ERROR("3"),
    MAINTENANCE("6"),
    OPERATION_LOCK("8"),
    EVA_MAINTENANCE("9")
}
