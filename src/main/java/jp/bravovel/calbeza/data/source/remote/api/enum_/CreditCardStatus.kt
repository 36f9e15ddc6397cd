package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
 * Ordinal equals status only for 0 through 5. From NOT_APPLY on they differ, so compare status.
 */
enum class CreditCardStatus(val status: Int) {
    NO_HOLD(0),             // 未保有
    NO_HOLD_NEGATIVE(1),    // 未保有（ネガ）
    APPLY(2),               // 申込済
    IN_USE(3),              // 利用中
    CS_INQUIRY(4),          // CS要否
    AU_ID_CANCELLATION(5),  // au ID許可証解約
    NOT_APPLY(60),          // 申込不可
    RESPONSE_LIMIT(70),     // 応答制限(一時停止otherwise)
    CORPORATE_USER(80),     // 法人
    ERROR(90)               // エラー

}
