package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
 * Declaration order differs from numeric order (4 comes before 3), so never compare by ordinal.
 */
enum class CreditCardContractStatus(val status: Int) {
    ENTRY_ACCEPT(0),        // 受付
    APPLY(2),                // 申込
    VALID(4),                // 有効
    ENTRY_CANCEL(3),        // 受付解約
    CANCEL(9),                // 解約
    ERROR(90),                // エラー
    OTHER(99)                // その他
}
