/*
 * Pairs each account status with an Int code; codes 1 to 4 run in sequence, while 70 and 90 stand
 * apart.
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

enum class JbankStatus(val status :Int) {
    IDENTITY_UNCONFIRMED(1), // 本人未確認
    IDENTITY_APPLY(2),        // 本人確認中
    IDENTITY_CONFIRMED(3),    // 本人確認済
    ACCOUNT_TRANSFER_IMPOSSIBLE(4), // 口座振替不可
    RESPONSE_LIMIT(70),            // 応答制限(一時停止otherwise)
    ERROR(90)                    // エラー
}
