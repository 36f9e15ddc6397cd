/*
 * Pairs each AWT result code string with an enum constant: one success code, three P-codes and two
 * E-codes.
 */
package jp.bravovel.calbeza.data.source.remote.api.response

/**
 * AWT結果コード
 */
enum class AWTResultCode(val code: String) {
    /** 正常系 */
    SUCCESS("10"),
    PARAMETER_ERROR("P1"),
    EXISTENCE_ERROR("P2"),
    PROCESSED_ERROR("P3"),
    /** エラー(リトライ可能) */
    ERROR_RETRIEVABLE("E1"),
    /** エラー(リトライ不可) */
    ERROR_NO_RETRY("E2")
}
