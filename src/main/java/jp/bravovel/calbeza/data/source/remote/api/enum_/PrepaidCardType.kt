/*
 * Pairs each prepaid card state with its string code; codes "0" to "5" run in sequence, then jump
 * to "70", "80" and "90".
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

enum class PrepaidCardType(val state: String) {
    NOT_OWNED("0"),                     // 未保有
    CARD_APPLY("1"),                    // カード発行申込
    LOCKING_USAGE("2"),                 // ロック使い残し
    FIRST_LOCKING_USAGE("3"),           // 初回限界始め状態
    USED("4"),                          // 利用
    UNDER_PAYMENT_USAGE_RESTRICTION("5"),           // 使用制限中(支払い要)
    DURING_FLOW_RESTRICTION("70"),                // 応答制限(一時停止otherwise)
    CORPORATE_USERS("80"),              // 法人
    NOT_DISPLAYABLE("90")                 // 表示不可
}
